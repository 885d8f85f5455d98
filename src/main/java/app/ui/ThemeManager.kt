package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

// Theme pack decoded from a v1 JSON payload.
// Missing fields fall back to the default theme; an unreadable payload keeps the current theme.
object ThemeManager {
    /**
     * Read on first use only; parse takes its fields as the fallback for anything the payload
     * omits.
     */
    @JvmField
    val defaultTheme: Lazy<ThemeSpec> = lazy { DesignTokens.Brand }

    // Currently active theme; null means the default theme is in use.
    val themeState: MutableState<ThemeSpec?> = mutableStateOf(null)

    /**
     * A null state means no payload has been applied, so the default theme is returned.
     */
    @JvmStatic
    fun current(): ThemeSpec = themeState.value ?: defaultTheme.value

    /** An avatar's size in dp: the touch target. */
    val avatarSize: Float get() = MinTouchTarget.value

    /** The light "clarity" pack is active (a dark pack of that name keeps the classic look). */
    fun isClarityTheme(): Boolean = current().let { it.pack == "clarity" && !it.dark }

    @JvmStatic
    fun apply(raw: String?): Boolean {
        // A null payload, a version other than 1 or any parse exception all return false and leave
        // the active theme unchanged.
        val parsed = runCatching { raw?.let { parse(it) } }.getOrNull() ?: return false
        // A payload with the same rev as the active theme is accepted but not stored, so the
        // active instance stays even if other fields differ.
        if (themeState.value?.rev == parsed.rev) return true
        themeState.value = parsed
        return true
    }

    // Reads a "#RRGGBB" style hex color; the result is always opaque.
    fun parseColor(o: JSONObject, k: String, default: Color): Color = runCatching {
        val hex = o.getString(k).removePrefix("#")
        // Alpha is forced to FF: "#1A2B3C" becomes 0xFF1A2B3C. A bad hex string or a missing key
        // gives the default.
        Color((hex.toLong(16) or 0xFF000000L).toInt())
    }.getOrDefault(default)

    /**
     * NaN marks a missing or non-numeric value, which gives the default. Others are clamped to
     * 0..48, so 60 becomes 48.
     */
    fun readDimension(o: JSONObject, k: String, default: Float): Float =
        o.optDouble(k, Double.NaN).takeUnless { it.isNaN() }?.toFloat()?.coerceIn(0f, 48f) ?: default

    /**
     * Looks the key up inside the "font" object. A missing object, missing key or unknown name
     * gives null.
     */
    fun fontFamily(o: JSONObject, k: String): FontFamily? =
        when (o.optJSONObject("font")?.optString(k)) {
            "mono" -> FontFamily.Monospace
            "inter" -> interFontFamily.value
            "serif" -> FontFamily.Serif
            "rounded" -> roundedFontFamily.value
            else -> null
        }

    /**
     * For a scale of 1.25, a radius of 12 becomes 15.
     */
    fun scaleRadius(extras: ThemeExtras, value: Float): Float {
        val scale = extras.radiusScale
        return if (scale != 1f) value * scale else value
    }

    // Scales by the density and rounds to the nearest half unit.
    fun scaleSpacing(extras: ThemeExtras, value: Float): Float {
        val density = extras.density
        // Value 10 at density 0.85 gives 17 half units, so 8.5.
        return if (density != 1f) Math.round(value * density * 2f) / 2f else value
    }

    /**
     * Throws if the text is not JSON or "colors" is missing. A missing or other version returns
     * null.
     */
    @Throws(JSONException::class)
    fun parse(text: String): ThemeSpec? {
        val root = JSONObject(text)
        if (root.optInt("version") != 1) return null
        val c = root.getJSONObject("colors")
        val base = defaultTheme.value
        val shape = root.optJSONObject("shape") ?: JSONObject()
        val space = root.optJSONObject("space") ?: JSONObject()
        // -1 marks no pill radius. Any value of zero or more is used.
        val pill = shape.optDouble("pill", -1.0)
        val glass = root.optJSONObject("glass")
        val layout = root.optJSONObject("layout")

        // Accepts an object with "intensity", a number, a named level or a numeric string. If none
        // of these gives a value, top-level "motionIntensity" is read.
        val motion = when (val raw = root.opt("motion")) {
            is JSONObject -> raw.optDouble("intensity", Double.NaN).takeUnless { it.isNaN() }?.toFloat()
            is Number -> raw.toFloat()
            is String -> when (raw.lowercase(Locale.ROOT)) {
                "lively" -> 1.5f
                "normal" -> 1f
                "subtle" -> 0.5f
                "off" -> 0f
                else -> raw.toFloatOrNull()
            }
            else -> null
        } ?: optFloat(root, "motionIntensity")

        // Named levels fall inside the later 0.8..1.2 clamp. Numbers outside that range are
        // clamped.
        val density = when (val raw = root.opt("density")) {
            is Number -> raw.toFloat()
            is String -> when (raw.lowercase(Locale.ROOT)) {
                "compact" -> 0.85f
                "roomy" -> 1.15f
                "comfortable" -> 1f
                else -> raw.toFloatOrNull()
            }
            else -> null
        }

        // Only "clarity", in any case, is kept. Any other value becomes "classic".
        val typeStyle = if (root.optString("typeStyle", "").equals("clarity", ignoreCase = true)) "clarity" else "classic"
        // Built first because radii and spacing below are scaled by its values. Every numeric
        // field is clamped to its range.
        val extras = ThemeExtras(
            glow = (optFloat(root, "glow") ?: 1f).coerceIn(0f, 1.5f),
            glassBlur = (glass?.optDouble("blur", Double.NaN)?.takeUnless { it.isNaN() }?.toFloat()
                ?: optFloat(root, "glassBlur") ?: 0f).coerceIn(0f, 32f),
            glassOpacity = glass?.optDouble("opacity", Double.NaN)?.takeUnless { it.isNaN() }?.toFloat()
                ?.coerceIn(0.3f, 1f),
            radiusScale = (optFloat(root, "radiusScale") ?: 1f).coerceIn(0.5f, 1.5f),
            motionIntensity = (motion ?: 1f).coerceIn(0f, 1.5f),
            density = (density ?: 1f).coerceIn(0.8f, 1.2f),
            haptics = if (root.has("haptics")) root.optBoolean("haptics", true) else true,
            typeStyle = typeStyle,
            corner = if (root.optString("corner", "").equals("continuous", ignoreCase = true)) "continuous" else "round",
            expressive = if (root.has("expressive")) root.optBoolean("expressive", true) else true,
            material = if (root.optString("material", "").equals("blur", ignoreCase = true)) "blur" else "solid",
            motionStyle = if (root.optString("motionStyle", "").equals("clarity", ignoreCase = true)) "clarity" else "classic",
            icons = if (root.optString("icons", "").equals("phosphor", ignoreCase = true)) "phosphor" else "material",
            grouped = if (root.has("grouped")) root.optBoolean("grouped", false) else false,
            onAccentColor = parseColorInt(c.optString("onAccent", "")),
            scrimColor = parseColorInt(c.optString("scrim", "")),
            tertiaryColor = parseColorInt(c.optString("fill2", "")),
            accentColor = parseColorInt(c.optString("fill3", "")),
            iconSizeSmall = (layout?.let { optDimension(it, "margin") } ?: 16f).coerceIn(8f, 48f),
            iconSizeMedium = (layout?.let { optDimension(it, "marginMedium") } ?: 16f).coerceIn(8f, 48f),
            iconSizeLarge = (layout?.let { optDimension(it, "marginExpanded") } ?: 16f).coerceIn(8f, 48f),
        )

        // shape radii, scaled by the radius scale
        val shapes = base.bubbles
        // Unlike the other radii, pill is not multiplied by the radius scale. It is only capped at
        // 48.
        val bubbles = BubbleShapes(
            scaleRadius(extras, readDimension(shape, "xs", shapes.topStartRadius)),
            scaleRadius(extras, readDimension(shape, "small", shapes.topEndRadius)),
            scaleRadius(extras, readDimension(shape, "medium", shapes.bottomEndRadius)),
            scaleRadius(extras, readDimension(shape, "large", shapes.bottomStartRadius)),
            scaleRadius(extras, readDimension(shape, "xl", shapes.fullRadius)),
            if (pill >= 0.0) T0.g_2(pill.toFloat().coerceAtMost(48f)) else null,
        )
        // Defaults taken from the base theme are scaled by density too, so a density alone changes
        // all spacing.
        val sp = base.spacing
        val spacing = SpacingScale(
            xs = scaleSpacing(extras, readDimension(space, "xs", sp.xs)),
            s = scaleSpacing(extras, readDimension(space, "s", sp.s)),
            m = scaleSpacing(extras, readDimension(space, "m", sp.m)),
            l = scaleSpacing(extras, readDimension(space, "l", sp.l)),
            xl = scaleSpacing(extras, readDimension(space, "xl", sp.xl)),
            xxl = scaleSpacing(extras, readDimension(space, "xxl", sp.xxl)),
        )
        // An unnamed font gives null. The text scale is clamped to 0.8..1.4.
        val typography = TextStyles(
            fontFamily(root, "heading"),
            fontFamily(root, "body"),
            fontFamily(root, "label"),
            fontFamily(root, "figure"),
            fontFamily(root, "num"),
            root.optDouble("scale", 1.0).toFloat().coerceIn(0.8f, 1.4f),
            typeStyle == "clarity",
        )
        // Top-level "glassAlpha" wins over glass "opacity". The base theme needs at least 8 series
        // colors and 3 aurora colors. Unknown aurora values become Full.
        return ThemeSpec(
            rev = root.optString("rev"),
            pack = root.optString("pack", "violet"),
            dark = root.optBoolean("dark", true),
            ink = parseColor(c, "ink", base.ink),
            inkRaised = parseColor(c, "inkRaised", base.inkRaised),
            card = parseColor(c, "card", base.card),
            line = parseColor(c, "line", base.line),
            textHi = parseColor(c, "textHi", base.textHi),
            textLo = parseColor(c, "textLo", base.textLo),
            textDim = parseColor(c, "textDim", base.textDim),
            outline = parseColor(c, "outline", base.outline),
            raisedHigh = parseColor(c, "raisedHigh", base.raisedHigh),
            accent = parseColor(c, "accent", base.accent),
            accentDeep = parseColor(c, "accentDeep", base.accentDeep),
            up = parseColor(c, "up", base.up),
            down = parseColor(c, "down", base.down),
            warn = parseColor(c, "warn", base.warn),
            info = parseColor(c, "info", base.info),
            series = List(8) { parseColor(c, "series$it", base.series[it]) },
            candleUp = parseColor(c, "candleUp", base.candleUp),
            candleDown = parseColor(c, "candleDown", base.candleDown),
            chartInk = parseColor(c, "chartInk", base.chartInk),
            bubbles = bubbles,
            spacing = spacing,
            typography = typography,
            glassAlpha = root.optDouble("glassAlpha", (extras.glassOpacity ?: 1f).toDouble()).toFloat()
                .coerceIn(0.3f, 1f),
            borderStyle = root.optInt("borderStyle", 0).coerceIn(0, 3),
            sheen = root.optBoolean("sheen"),
            shadow = root.optBoolean("shadow"),
            aurora = when (root.optString("aurora")) { "grid" -> AuroraMode.Grid; "off" -> AuroraMode.Off; else -> AuroraMode.Full },
            auroraColors = List(3) { parseColor(c, "aurora$it", base.auroraColors[it]) },
            cloudMul = root.optDouble("cloudMul", 1.0).toFloat().coerceIn(0f, 2f),
            extras = extras,
        )
    }
}

// A theme pack as ThemeManager decodes it: colours, chart colours, shapes, spacing, type and extras.
class ThemeSpec(
    val rev: String,
    val pack: String,
    val dark: Boolean,
    val ink: Color,
    val inkRaised: Color,
    val card: Color,
    val line: Color,
    val textHi: Color,
    val textLo: Color,
    val textDim: Color,
    val outline: Color,
    val raisedHigh: Color,
    val accent: Color,
    val accentDeep: Color,
    val up: Color,
    val down: Color,
    val warn: Color,
    val info: Color,
    val series: List<Color>,
    val candleUp: Color,
    val candleDown: Color,
    val chartInk: Color,
    val bubbles: BubbleShapes,
    val spacing: SpacingScale,
    @JvmField val typography: TextStyles,
    val glassAlpha: Float,
    val borderStyle: Int,
    val sheen: Boolean,
    val shadow: Boolean,
    val aurora: AuroraMode,
    val auroraColors: List<Color>,
    val cloudMul: Float,
    @JvmField val extras: ThemeExtras,
) : CardStyle(extras.expressive, sheen) {
    /** The type set, under the name the Java lambdas read. */
    @JvmField val textStyles: TextStyles = typography

    /** The text colours (textHi, textLo), packed, as the Java lambdas read them. */
    @JvmField val textColor: Long = textHi.value.toLong()
    @JvmField val secondaryTextColor: Long = textLo.value.toLong()

    /** The muted text colour (textDim), packed, as compiled content reads it. */
    val mutedColor: Long get() = textDim.value.toLong()

    /** The shimmer's placeholder (inkRaised) and sweep (white), packed, as UiHelpers.ShimmerList draws them. */
    @JvmField val shimmerBase: Long = inkRaised.value.toLong()
    @JvmField val shimmerHighlight: Long = Color.White.value.toLong()

    /** A card's fill (inkRaised, as overlayColor's) and an active card's tint (the accent), packed. */
    @JvmField val overlay: Long = inkRaised.value.toLong()
    @JvmField val highlight: Long = accent.value.toLong()

    /** The text field's edge colours (in error, focused, at rest: down, accent, outline), packed, as compiled content reads them. */
    val highBorder: Long get() = down.value.toLong()
    val warningBorder: Long get() = accent.value.toLong()
    val normalBorder: Long get() = outline.value.toLong()
}

/** The pack as a card's drawer reads it: an expressive pack tints an active card more, a sheen shades its top. */
abstract class CardStyle(@JvmField val emphasized: Boolean, @JvmField val topShade: Boolean)

class SpacingScale(val xs: Float, val s: Float, val m: Float, val l: Float, val xl: Float, val xxl: Float)

enum class AuroraMode { Full, Grid, Off }

// The fonts a payload may name; their files are not shipped, so they fall back to the platform's.
val interFontFamily: Lazy<FontFamily> = lazy { FontFamily.SansSerif }
val roundedFontFamily: Lazy<FontFamily> = lazy { FontFamily.SansSerif }

// A number, or null when the key is missing or not a number.
fun optFloat(o: JSONObject, k: String): Float? = o.optDouble(k, Double.NaN).takeUnless { it.isNaN() }?.toFloat()

// A dimension in dp, or null when missing; it is clamped where it is used.
fun optDimension(o: JSONObject, k: String): Float? = optFloat(o, k)

// "#RRGGBB" (opaque) or "#AARRGGBB" as an ARGB int; anything else is null.
fun parseColorInt(s: String): Int? {
    val hex = s.removePrefix("#")
    val v = hex.toLongOrNull(16) ?: return null
    return when (hex.length) {
        6 -> (v or 0xFF000000L).toInt()
        8 -> v.toInt()
        else -> null
    }
}

// The theme in force until a pack is applied: the violet dark pack.
object DesignTokens {
    val Brand: ThemeSpec by lazy {
        ThemeSpec(
            rev = "",
            pack = "violet",
            dark = true,
            ink = Color(0xFF0E0B14),
            inkRaised = Color(0xFF17131F),
            card = Color(0xFF1D1827),
            line = Color(0xFF2C2538),
            textHi = Color(0xFFF2EEF8),
            textLo = Color(0xFFB9B1C7),
            textDim = Color(0xFF7E7590),
            outline = Color(0xFF3A3247),
            raisedHigh = Color(0xFF272133),
            accent = Color(0xFF9B7BFF),
            accentDeep = Color(0xFF6C4FD8),
            up = Color(0xFF3DD68C),
            down = Color(0xFFFF5C6C),
            warn = Color(0xFFFFB547),
            info = Color(0xFF5CB8FF),
            series = listOf(
                Color(0xFF9B7BFF), Color(0xFF5CB8FF), Color(0xFF3DD68C), Color(0xFFFFB547),
                Color(0xFFFF5C6C), Color(0xFFFF7BD0), Color(0xFF4DE1E1), Color(0xFFC6E05A),
            ),
            candleUp = Color(0xFF3DD68C),
            candleDown = Color(0xFFFF5C6C),
            chartInk = Color(0xFFB9B1C7),
            bubbles = BubbleShapes(6f, 10f, 14f, 20f, 28f, null),
            spacing = SpacingScale(4f, 8f, 12f, 16f, 24f, 32f),
            typography = TextStyles(null, null, null, null, null, 1f, false),
            glassAlpha = 1f,
            borderStyle = 0,
            sheen = false,
            shadow = false,
            aurora = AuroraMode.Full,
            auroraColors = listOf(Color(0xFF6C4FD8), Color(0xFF5CB8FF), Color(0xFFFF7BD0)),
            cloudMul = 1f,
            extras = ThemeExtras.DEFAULT,
        )
    }
}
