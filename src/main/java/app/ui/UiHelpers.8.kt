package app.ui

// Draws the design-system outlined text field: it works out which inputs changed,
// applies the defaults, picks colours and typography, builds the label, placeholder,
// leading and trailing slots, lays them out in a column and adds an optional helper
// line below the field.
//
// The function is written in its compiled Compose form: the composer and the change
// and default masks are passed explicitly. Each parameter owns three bits in a change
// mask; the `defaults` mask has one bit per parameter that should take its default.
//
// getAlphaColor(Float) is defined with the other UiHelpers functions.
fun TextFieldBody(
    value: String,
    onValueChange: p3.c_2,
    modifier: a0.q_2,
    label: String?,
    placeholder: String?,
    leadingText: String?,
    leadingIcon: p3.e_2?,
    trailingIcon: p3.e_2?,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    keyboardOptions: C.v0,
    keyboardActions: C.t0_2,
    visualTransformation: N0.P_2,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    helperText: String?,
    isPassword: Boolean,
    isNumber: Boolean,
    clearable: Boolean,
    shape: h0.p0_2,
    composer: O.n_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
) {
    // These parameters are copied into vars because the default branch below may overwrite them.
    var singleLine = singleLine
    var minLines = minLines
    var maxLines = maxLines
    var enabled = enabled
    var readOnly = readOnly
    var isError = isError
    var isPassword = isPassword
    var isNumber = isNumber
    var clearable = clearable

    val comp = composer as O.r_2
    comp.a0(1379951758)
    var maxLinesBits = 4

    // Change bits of the first ten parameters.
    var dirty: Int
    // The caller's bits are kept when it already filled this slot. Otherwise it records 4 if
    // comp.f(value) returns true, or 2 if it returns false.
    if ((changed and 6) == 0) {
        dirty = changed or (if (comp.f(value)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.f(modifier)) 256 else 128)
    }
    // A defaulted parameter gets both low slot bits (here 0xc00, value 6 shifted into bits 10-12).
    // Its slot is therefore never filled in by comparing the argument.
    val labelDefaulted = defaults and 8
    if (labelDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.f(label)) 2048 else 1024)
    }
    val placeholderDefaulted = defaults and 0x10
    if (placeholderDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.f(placeholder)) 16384 else 8192)
    }
    // leadingText's slot is always marked this way and is never compared. The same happens for
    // trailingIcon, visualTransformation, readOnly, helperText, isPassword and isNumber below.
    dirty = dirty or 0x30000
    val leadingIconDefaulted = defaults and 0x40
    var leadingSlot = leadingIcon
    if (leadingIconDefaulted != 0) {
        dirty = dirty or 0x1b0000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.h(leadingIcon)) 1048576 else 524288)
    }
    dirty = dirty or 0xc00000
    val singleLineDefaulted = defaults and 0x100
    if (singleLineDefaulted != 0) {
        dirty = dirty or 0x6c00000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.g(singleLine)) 67108864 else 33554432)
    }
    val minLinesDefaulted = defaults and 0x200
    if (minLinesDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.d(minLines)) 536870912 else 268435456)
    }

    // Change bits of the next ten parameters.
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        // maxLines is set to 4 only when it is not defaulted and comp.d(maxLines) returns true. A
        // defaulted maxLines always records 2, since its real value is computed later from
        // singleLine.
        if ((defaults and 0x400) != 0 || !comp.d(maxLines)) {
            maxLinesBits = 2
        }
        dirty1 = changed1 or maxLinesBits
    } else {
        dirty1 = changed1
    }
    val keyboardOptionsDefaulted = 0x800 and defaults
    if (keyboardOptionsDefaulted != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.f(keyboardOptions)) 32 else 16)
    }
    val keyboardActionsDefaulted = defaults and 0x1000
    if (keyboardActionsDefaulted != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (comp.f(keyboardActions)) 256 else 128)
    }
    dirty1 = dirty1 or 0xc00
    val enabledDefaulted = defaults and 0x4000
    if (enabledDefaulted != 0) {
        dirty1 = dirty1 or 0x6c00
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!comp.g(enabled)) 8192 else 16384)
    }
    dirty1 = dirty1 or 0x30000
    val isErrorDefaulted = defaults and 0x10000
    if (isErrorDefaulted != 0) {
        dirty1 = dirty1 or 0x1b0000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (comp.g(isError)) 1048576 else 524288)
    }
    dirty1 = dirty1 or 0x36c00000

    // Change bits of the shape.
    var dirty2 = changed2 or 6
    if ((changed2 and 0x30) == 0) {
        // Shape records 16 when defaulted or comp.f(shape) returns false, and 32 otherwise. The 6
        // in bits 1-2 marks the first slot of this mask as never compared.
        dirty2 = dirty2 or (if ((defaults and 0x200000) != 0 || !comp.f(shape)) 16 else 32)
    }

    val labelValue: String?
    val placeholderValue: String?
    val leadingTextValue: String?
    val trailingSlot: p3.e_2?
    val keyboardOptionsValue: C.v0
    val keyboardActionsValue: C.t0_2
    val transformationValue: N0.P_2
    val helperValue: String?
    val shapeValue: h0.p0_2
    // Skips the body only when bit 0 of each mask is clear, every slot's low bit (bit 3i+1) is
    // set, and comp.C() returns true. A slot value of 2 (0b010) or 6 (0b110) passes and 4 (0b100)
    // fails, so any single slot reading 4 forces a full run. The shape check (dirty2 and 0x13) ==
    // 18 works the same way for bits 1 and 4.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && comp.C()) {
        comp.S()
        labelValue = label
        placeholderValue = placeholder
        leadingTextValue = leadingText
        trailingSlot = trailingIcon
        keyboardOptionsValue = keyboardOptions
        keyboardActionsValue = keyboardActions
        transformationValue = visualTransformation
        helperValue = helperText
        shapeValue = shape
    } else {
        comp.U()
        // With bit 0 of changed set and comp.A() false, the caller's arguments are kept as passed
        // and no defaults are applied. Only the slots of the two defaulted parameters whose values
        // are computed here are cleared.
        if ((changed and 1) != 0 && !comp.A()) {
            comp.S()
            if ((0x400 and defaults) != 0) {
                // maxLines' slot bits (0xe, bits 1-3) are cleared because its value is computed
                // from singleLine rather than passed in.
                dirty1 = dirty1 and 0xe.inv()
            }
            if ((defaults and 0x200000) != 0) {
                // Shape's slot bits (0x70, bits 4-6) are cleared because the default shape
                // replaces the argument.
                dirty2 = dirty2 and 0x70.inv()
            }
            labelValue = label
            placeholderValue = placeholder
            leadingTextValue = leadingText
            trailingSlot = trailingIcon
            keyboardOptionsValue = keyboardOptions
            keyboardActionsValue = keyboardActions
            transformationValue = visualTransformation
            helperValue = helperText
            shapeValue = shape
        } else {
            // Apply the defaults.
            if (labelDefaulted != 0) {
                labelValue = null
            } else {
                labelValue = label
            }
            placeholderValue = if (placeholderDefaulted != 0) null else placeholder
            if (leadingIconDefaulted != 0) {
                leadingSlot = null
            }
            if (singleLineDefaulted != 0) {
                singleLine = false
            }
            // A defaulted minLines is 1.
            minLines = if (minLinesDefaulted != 0) 1 else minLines
            if ((0x400 and defaults) != 0) {
                dirty1 = dirty1 and 0xe.inv()
                // The default maxLines depends on singleLine, so singleLine must already have been
                // defaulted above. A defaulted single-line field gets 1, any other gets
                // Int.MAX_VALUE. The maxLines slot bits are cleared because the value no longer
                // matches what the caller passed.
                maxLines = if (singleLine) 1 else Int.MAX_VALUE
            }
            if (keyboardOptionsDefaulted != 0) {
                keyboardOptionsValue = C.v0.g
            } else {
                keyboardOptionsValue = keyboardOptions
            }
            if (keyboardActionsDefaulted != 0) {
                keyboardActionsValue = C.t0_2.g
            } else {
                keyboardActionsValue = keyboardActions
            }
            val noTransformation = N0.O_2.b
            if (enabledDefaulted != 0) {
                enabled = true
            }
            if (isErrorDefaulted != 0) {
                isError = false
            }
            if ((defaults and 0x200000) != 0) {
                val defaultShape = Shapes.field()
                dirty2 = dirty2 and 0x70.inv()
                transformationValue = noTransformation
                shapeValue = defaultShape
            } else {
                shapeValue = shape
                transformationValue = noTransformation
            }
            helperValue = null
            readOnly = false
            isPassword = false
            isNumber = false
            clearable = true
            leadingTextValue = null
            trailingSlot = null
        }
        comp.r()

        // Remembered interaction source and its focus state.
        comp.Y(-942659394)
        val rememberedSource = comp.N()
        val emptySlot = O.m_2.b
        val interactionSource = (if (rememberedSource === emptySlot) o.S_2.i(comp) else rememberedSource) as u.k_2
        comp.q(false)
        val focusedState = g0.c_2.i(interactionSource, comp, 6)

        // Remembered password visibility.
        comp.Y(-942655975)
        var rememberedVisible = comp.N()
        if (rememberedVisible === emptySlot) {
            // The visibility flag starts as false and is stored, so a password starts hidden and
            // keeps its toggled state across recompositions.
            rememberedVisible = O.d_2.O(false, O.a0_2.m)
            comp.i0(rememberedVisible)
        }
        val passwordVisible = rememberedVisible as O.l0_2
        comp.q(false)

        // Password and number fields switch the keyboard type when it is still the plain one.
        val fieldKeyboardOptions: C.v0 =
            if (isPassword && N0.t_2.a(keyboardOptionsValue.c, 1)) {
                // Password is tested first, so a field flagged both password and number gets the
                // password keyboard type (7).
                C.v0.a(keyboardOptionsValue, 7)
            } else if (isNumber && N0.t_2.a(keyboardOptionsValue.c, 1)) {
                C.v0.a(keyboardOptionsValue, 3)
            } else {
                keyboardOptionsValue
            }
        val fieldTransformation: N0.P_2 =
            if (isPassword && !(passwordVisible.value as Boolean)) N0.A_2() else transformationValue

        val edgeColor: Long
        // Error state takes priority over focus when picking the edge colour. Focus only changes
        // the colour of a field without an error.
        if (isError) {
            edgeColor = IconSize.md().highBorder
        } else {
            edgeColor = if (focusedState.value as Boolean) IconSize.md().warningBorder else IconSize.md().normalBorder
        }
        val defaultSpec = Motion.spec
        val edgeState = o.W_2.a(edgeColor, Motion.tween(120), "dsFieldEdge", comp, 384, 8)

        // A clear action needs a non-empty value on an enabled, editable, non-password field. An
        // empty value, or any password field, never shows one even when clearable is true.
        val showClear = clearable && enabled && !readOnly && !isPassword && value.length > 0
        // The trailing slot is composed when there is an explicit trailing icon, a clear action,
        // or a password field. Only when all three are absent does it stay null.
        val hasTrailing = !(trailingSlot == null && !showClear && !isPassword)

        // Semantics block, rebuilt when the error flag or the helper text changes.
        comp.Y(-942631369)
        // The block is rebuilt when the isError slot (dirty1 bits 19-21) reads exactly 4, or when
        // nothing is remembered yet.
        val semanticsChanged = ((dirty1 and 0x380000) == 1048576) or ((dirty1 and 0x1c00000) == 8388608)
        var rememberedSemantics = comp.N()
        if (semanticsChanged || rememberedSemantics === emptySlot) {
            rememberedSemantics = FieldSemantics(helperValue, 1, isError)
            comp.i0(rememberedSemantics)
        }
        val semanticsBlock = rememberedSemantics as p3.c_2
        comp.q(false)
        val semanticModifier = F0.p_2.b(modifier, false, semanticsBlock)

        // Column holding the field and the helper line.
        val arrangement = v.l_2.c
        val columnPolicy = v.x_2.a(arrangement, a0.b_2.n, comp, 0)
        val compositeKey = comp.P_3
        val localMap = comp.m()
        val materialized = a0.a_2.d(comp, semanticModifier)
        val nodeFactory = y0.i_2.b
        comp.c0()
        if (comp.O_3) {
            comp.l(nodeFactory)
        } else {
            comp.l0()
        }
        O.d_2.X(comp, columnPolicy, y0.i_2.e)
        O.d_2.X(comp, localMap, y0.i_2.d)
        val setCompositeKey = y0.i_2.f
        // The composite key is written when comp.O_3 is set or the stored value differs from the
        // current key.
        if (comp.O_3 || comp.N() != compositeKey) {
            A2.d_2.o(compositeKey, comp, compositeKey, setCompositeKey)
        }
        O.d_2.X(comp, materialized, y0.i_2.c)

        val baseModifier = a0.q_2.Companion
        // The stroke is thick when the field is focused or in error, and thin otherwise.
        val fieldModifier = g0.c_2.g(
            androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                Insets.fieldMinSize,
                0.0f,
                2
            ),
            if (!(focusedState.value as Boolean) && !isError) Strokes.thin else Strokes.thick,
            (edgeState.value as h0.A_2).a,
            shapeValue
        )
        val typography = IconSize.md().typography

        comp.Y(-1484022678)
        val labelSlot = if (labelValue == null) null else W.h_2.c(2032125681, TextContent(labelValue, 1), comp)
        comp.q(false)
        comp.Y(-1484021088)
        val placeholderSlot =
            if (placeholderValue == null) null else W.h_2.c(623914930, TextContent(placeholderValue, 2), comp)
        comp.q(false)
        comp.Y(-1484018797)
        // An explicit leading icon takes precedence; leadingText is shown only when no icon was
        // given.
        val leadingContent: p3.e_2? = leadingSlot
            ?: if (leadingTextValue == null) null else W.h_2.c(-941512681, TextContent(leadingTextValue, 3), comp)
        comp.q(false)
        comp.Y(-1484014365)
        val trailingContent = if (!hasTrailing) {
            null
        } else {
            W.h_2.c(110073187, ToolbarContent(trailingSlot, isPassword, showClear, onValueChange, passwordVisible), comp)
        }
        comp.q(false)

        // Field colours; 16L marks an unspecified colour that falls back to the scheme's one.
        val fieldDefaults = L.J1_2.a
        val focusedTextColor = IconSize.md().textColor
        val unfocusedTextColor = IconSize.md().textColor
        val disabledTextColor = IconSize.md().ghostValue
        val errorTextColor = IconSize.md().textColor
        val focusedContainerColor = getAlphaColor(0.75f)
        val unfocusedContainerColor = getAlphaColor(0.55f)
        val disabledContainerColor = getAlphaColor(0.3f)
        val errorContainerColor = h0.A_2.b(0.1f, IconSize.md().highBorder)
        val cursorColor = IconSize.md().warningBorder
        val errorCursorColor = IconSize.md().highBorder
        val transparent = h0.A_2.f
        val focusedLabelColor = IconSize.md().warningBorder
        val unfocusedLabelColor = IconSize.md().ghostValue
        val disabledLabelColor = IconSize.md().ghostValue
        val errorLabelColor = IconSize.md().highBorder
        val focusedPlaceholderColor = IconSize.md().ghostValue
        val unfocusedPlaceholderColor = IconSize.md().ghostValue
        val errorPlaceholderColor = IconSize.md().ghostValue
        val focusedLeadingIconColor = IconSize.md().ghostValue
        val unfocusedLeadingIconColor = IconSize.md().ghostValue
        val errorLeadingIconColor = IconSize.md().highBorder
        val focusedTrailingIconColor = IconSize.md().ghostValue
        val unfocusedTrailingIconColor = IconSize.md().ghostValue
        val errorTrailingIconColor = IconSize.md().highBorder
        val unspecified = h0.A_2.g
        val colorScheme = comp.k(L.E_2.a) as L.C_2
        var baseColors = colorScheme.P
        comp.Y(27085453)
        // The base colours are built once per colour scheme and stored in its P field. Every later
        // field on the same scheme reuses them instead of rebuilding the list.
        if (baseColors == null) {
            baseColors = L.D1_2(L.E_2.b(colorScheme, 18), L.E_2.b(colorScheme, 18), h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)),
                    L.E_2.b(colorScheme, 18), L.E_2.b(colorScheme, 39), L.E_2.b(colorScheme, 39), L.E_2.b(colorScheme, 39), L.E_2.b(colorScheme, 39),
                    L.E_2.b(colorScheme, 26), L.E_2.b(colorScheme, 2), comp.k(G.e0_2.a) as G.d0_2, L.E_2.b(colorScheme, 26), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 26), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 19)), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 19)), L.E_2.b(colorScheme, 19))
            colorScheme.P = baseColors
        }
        comp.q(false)
        val fieldColors = L.D1_2(
            if (focusedTextColor != 16L) focusedTextColor else baseColors.a,
            if (unfocusedTextColor != 16L) unfocusedTextColor else baseColors.b,
            if (disabledTextColor != 16L) disabledTextColor else baseColors.c,
            if (errorTextColor != 16L) errorTextColor else baseColors.d,
            if (focusedContainerColor != 16L) focusedContainerColor else baseColors.e,
            if (unfocusedContainerColor != 16L) unfocusedContainerColor else baseColors.f,
            if (disabledContainerColor != 16L) disabledContainerColor else baseColors.g,
            if (errorContainerColor != 16L) errorContainerColor else baseColors.h,
            if (cursorColor != 16L) cursorColor else baseColors.i,
            if (errorCursorColor != 16L) errorCursorColor else baseColors.j,
            baseColors.k,
            if (transparent != 16L) transparent else baseColors.l,
            if (transparent != 16L) transparent else baseColors.m,
            if (transparent != 16L) transparent else baseColors.n,
            if (transparent != 16L) transparent else baseColors.o_3,
            if (focusedLeadingIconColor != 16L) focusedLeadingIconColor else baseColors.p,
            if (unfocusedLeadingIconColor != 16L) unfocusedLeadingIconColor else baseColors.q,
            if (unspecified != 16L) unspecified else baseColors.r,
            if (errorLeadingIconColor != 16L) errorLeadingIconColor else baseColors.s,
            if (focusedTrailingIconColor != 16L) focusedTrailingIconColor else baseColors.t,
            if (unfocusedTrailingIconColor != 16L) unfocusedTrailingIconColor else baseColors.u,
            if (unspecified != 16L) unspecified else baseColors.v,
            if (errorTrailingIconColor != 16L) errorTrailingIconColor else baseColors.w,
            if (focusedLabelColor != 16L) focusedLabelColor else baseColors.x,
            if (unfocusedLabelColor != 16L) unfocusedLabelColor else baseColors.y,
            if (disabledLabelColor != 16L) disabledLabelColor else baseColors.z,
            if (errorLabelColor != 16L) errorLabelColor else baseColors.A,
            if (focusedPlaceholderColor != 16L) focusedPlaceholderColor else baseColors.B,
            if (unfocusedPlaceholderColor != 16L) unfocusedPlaceholderColor else baseColors.C,
            if (unspecified != 16L) unspecified else baseColors.D,
            if (errorPlaceholderColor != 16L) errorPlaceholderColor else baseColors.E,
            if (unspecified != 16L) unspecified else baseColors.F,
            if (unspecified != 16L) unspecified else baseColors.G,
            if (unspecified != 16L) unspecified else baseColors.H,
            if (unspecified != 16L) unspecified else baseColors.I,
            if (unspecified != 16L) unspecified else baseColors.J,
            if (unspecified != 16L) unspecified else baseColors.K,
            if (unspecified != 16L) unspecified else baseColors.L,
            if (unspecified != 16L) unspecified else baseColors.M,
            if (unspecified != 16L) unspecified else baseColors.N,
            if (unspecified != 16L) unspecified else baseColors.O,
            if (unspecified != 16L) unspecified else baseColors.P,
            if (unspecified != 16L) unspecified else baseColors.Q
        )

        val shiftedDirty1 = dirty1 shr 3
        // The inner call's masks are built by moving each slot to its position in this call. For
        // example, enabled (dirty1 bits 13-15) lands on bits 10-12, readOnly (bits 16-18) on
        // 13-15, singleLine (dirty bits 25-27) on 22-24, and maxLines (dirty1 bits 1-3) on 25-27.
        // value, onValueChange and minLines keep their bits. Reordering the arguments means
        // changing these shifts too.
        L.O1_2.a(
            value,
            onValueChange,
            fieldModifier,
            enabled,
            readOnly,
            typography.body,
            labelSlot,
            placeholderSlot,
            leadingContent,
            trailingContent,
            null,
            null,
            null,
            isError,
            fieldTransformation,
            fieldKeyboardOptions,
            keyboardActionsValue,
            singleLine,
            maxLines,
            minLines,
            interactionSource,
            shapeValue,
            fieldColors,
            comp,
            (dirty and 0x7e) or (shiftedDirty1 and 0x1c00) or (0xe000 and shiftedDirty1),
            ((dirty1 shr 9) and 0x1c00) or ((dirty1 shl 12) and 0x380000) or ((dirty shr 3) and 0x1c00000)
                or ((dirty1 shl 24) and 0xe000000) or (dirty and 0x70000000),
            (dirty2 and 0x70) or 6
        )

        // Helper line below the field.
        comp.Y(-1483950709)
        // The helper line is added only for a non-null helper text. It takes the error border
        // colour while isError is set.
        if (helperValue != null) {
            val helperTypography = IconSize.md().typography
            val helperColor = if (isError) IconSize.md().highBorder else IconSize.md().ghostValue
            // The helper text's slot (dirty1 bits 22-24) is shifted down to bits 1-3, the first
            // parameter slot of this call.
            L.S1_2.b(
                helperValue,
                androidx.compose.foundation.layout.a_2.n(baseModifier, Spacing.start(), Spacing.top(), 0.0f, 0.0f, 12),
                helperColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                helperTypography.caption,
                comp,
                (dirty1 shr 21) and 0xe,
                0,
                65528
            )
        }
        comp.q(false)
        comp.q(true)
    }
    val scope = comp.u()
    if (scope != null) {
        // The stored ContentView gets the resolved values together with the caller's original
        // masks, not the updated dirty masks.
        scope.d = ContentView(
            value,
            onValueChange,
            modifier,
            labelValue,
            placeholderValue,
            leadingTextValue,
            leadingSlot,
            trailingSlot,
            singleLine,
            minLines,
            maxLines,
            keyboardOptionsValue,
            keyboardActionsValue,
            transformationValue,
            enabled,
            readOnly,
            isError,
            helperValue,
            isPassword,
            isNumber,
            clearable,
            shapeValue,
            changed,
            changed1,
            changed2,
            defaults,
        )
    }
}
