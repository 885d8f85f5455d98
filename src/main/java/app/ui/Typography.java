/*
 * Turns the TypeScale specs into text appearances scaled by fontScale, using three type families
 * assigned by role. The constructor builds the twelve named styles up front. Title-level styles
 * use primaryColor, body-level ones use textColor, and caption2 uses accentColor. PlayerEvent maps
 * a role name to a spec and family and builds a new style on every call. Both go through
 * createTextStyle, which scales the metrics and may swap the default family for one built for the
 * snapped size.
 */
package app.ui;

import java.util.HashMap;

import font.TypeFamily;
import font.Weight;
import lang.FailureResult;
import results.Results;
import text.TextAppearance;
import units.TextUnits;

public final class Typography {
    public final TypeFamily primaryColor;
    public final TypeFamily textColor;
    public final TypeFamily accentColor;
    /**
     * Multiplies font size, line height and letter spacing in every style.
     */
    public final float fontScale;
    public final TextAppearance largeTitleStyle;
    public final TextAppearance title1Style;
    public final TextAppearance title2Style;
    public final TextAppearance title3Style;
    public final TextAppearance headlineStyle;
    public final TextAppearance bodyLargeStyle;
    public final TextAppearance bodyStyle;
    public final TextAppearance subheadStyle;
    public final TextAppearance footnoteStyle;
    public final TextAppearance caption1Style;
    public final TextAppearance captionStyle;
    public final TextAppearance sectionHeaderStyle;

    public Typography(TypeFamily primaryColor, TypeFamily textColor, TypeFamily accentColor, float fontScale) {
        this.primaryColor = primaryColor;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.fontScale = fontScale;
        // createTextStyle reads this.fontScale, so it must be assigned before these calls. If it
        // were assigned afterwards, every style would be built with a scale of 0.
        largeTitleStyle = createTextStyle(TypeScale.largeTitle, primaryColor);
        title1Style = createTextStyle(TypeScale.title1, primaryColor);
        title2Style = createTextStyle(TypeScale.title2, primaryColor);
        title3Style = createTextStyle(TypeScale.title3, primaryColor);
        headlineStyle = createTextStyle(TypeScale.headline, primaryColor);
        bodyLargeStyle = createTextStyle(TypeScale.bodyLarge, textColor);
        bodyStyle = createTextStyle(TypeScale.body, textColor);
        subheadStyle = createTextStyle(TypeScale.subhead, textColor);
        footnoteStyle = createTextStyle(TypeScale.footnote, textColor);
        caption1Style = createTextStyle(TypeScale.caption1, textColor);
        captionStyle = createTextStyle(TypeScale.caption2, accentColor);
        sectionHeaderStyle = createTextStyle(TypeScale.sectionHeader, textColor);
    }

    // Maps a role name to a style; unknown roles give null.
    public final TextAppearance PlayerEvent(String key) {
        FontSpec largeTitle = TypeScale.largeTitle;
        TextAppearance style = null;
        FontSpec spec;
        // A null key throws NullPointerException from the string switch.
        switch (key) {
            case "button":
                // The "button" and "label" roles use specs that are not in TypeScale:
                // 16/20/-0.18/600 and 13/18/-0.04/500.
                spec = new FontSpec(16.0F, 20.0F, -0.18F, 600);
                break;
            case "secondary":
                spec = TypeScale.footnote;
                break;
            case "body":
                spec = TypeScale.body;
                break;
            case "label":
                spec = new FontSpec(13.0F, 18.0F, -0.04F, 500);
                break;
            case "title":
                spec = TypeScale.title3;
                break;
            case "caption":
                spec = TypeScale.caption1;
                break;
            case "heading":
                spec = TypeScale.headline;
                break;
            case "bodySmall":
                spec = TypeScale.footnote;
                break;
            case "display":
                spec = TypeScale.title1;
                break;
            default:
                spec = null;
                break;
        }
        if (spec != null) {
            TypeFamily color;
            // Family choice: "button" and "label" use accentColor, "title", "heading" and
            // "display" use primaryColor, and "secondary", "body", "caption" and "bodySmall" use
            // textColor. For example, "caption" gives caption1 in textColor.
            switch (key) {
                case "button":
                    color = accentColor;
                    break;
                case "label":
                    color = accentColor;
                    break;
                case "title":
                    color = primaryColor;
                    break;
                case "heading":
                    color = primaryColor;
                    break;
                case "display":
                    color = primaryColor;
                    break;
                default:
                    color = textColor;
                    break;
            }
            style = createTextStyle(spec, color);
        }
        return style;
    }

    public final TextAppearance createTextStyle(FontSpec spec, TypeFamily colorToUse) {
        TypeFamily finalFontFamily = colorToUse;
        float fontSize = spec.fontSize;
        float fontScale = this.fontScale;
        // 4294967296L is the sp unit tag of a packed text unit.
        long scaledSize = TextUnits.pack(fontSize * fontScale, 4294967296L);
        long scaledLineHeight = TextUnits.pack(spec.lineHeight * fontScale, 4294967296L);
        Weight weight = new Weight(spec.fontWeight);
        FontSpec largeTitle = TypeScale.largeTitle;
        float size = spec.fontSize;
        int snappedSize = TypeScale.snapFontSize(size);
        float letterSpacing = spec.letterSpacing;
        // Letter spacing is halved when the snapped size is above 14, that is, when the size is 17
        // or more. For example, headline's -0.22 becomes -0.11, then -0.132 at fontScale 1.2.
        // Footnote at 13 snaps to 14 and keeps -0.04.
        long scaledLetterSpacing = TextUnits.pack((snappedSize > 14 ? letterSpacing * 0.5F : letterSpacing) * fontScale, 4294967296L);
        HashMap cache = FontWeightCache.cache;
        // The default family is swapped for one built for the snapped size, unless building it fails.
        if (colorToUse != null && colorToUse == (TypeFamily) FontWeightCache.defaultFont.getValue()) {
            Object result;
            try {
                result = FontWeightCache.buildWeightFont(TypeScale.snapFontSize(size));
            } catch (Throwable e) {
                result = Results.createFailure(e);
            }
            finalFontFamily = (TypeFamily) (result instanceof FailureResult ? finalFontFamily : result);
        }
        // Only the size, weight, family, letter spacing and line height vary with the spec and
        // scale. All other arguments are constants.
        return new TextAppearance(0L, scaledSize, weight, finalFontFamily, null, scaledLetterSpacing, 0, scaledLineHeight, 16645977);
    }
}
