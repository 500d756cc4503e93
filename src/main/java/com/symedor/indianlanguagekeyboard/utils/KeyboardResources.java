/*
 * Holds the keyboard's fixed resource-id tables for drawables, colours, fonts, raw sounds and
 * styles, each selected by array index. The values are R ids, not loaded resources, so a caller
 * must resolve each one through the Resources call that matches its type. Interface fields are
 * implicitly public static final, but only the references are fixed: any code can overwrite an
 * element, and every reader sees the change. keyShapeSelectors is jagged: five rows hold six style
 * selectors and the fourth row holds one, so keyShapeSelectors[3][1] throws
 * ArrayIndexOutOfBoundsException while keyShapeSelectors[0][5] is valid.
 */
package com.symedor.indianlanguagekeyboard.utils;

import com.symedor.indianlanguagekeyboard.R;

public interface KeyboardResources {

    /**
     * Eight preview images, so an index from 0 to 7 is valid.
     */
    public static final int[] keyboardPreviewImages = {
            R.drawable.img_prev_1,
            R.drawable.img_prev_2,
            R.drawable.img_prev_3,
            R.drawable.img_prev_4,
            R.drawable.img_prev_5,
            R.drawable.img_prev_6,
            R.drawable.img_prev_7_klp,
            R.drawable.img_prev_8_lxx_dark
    };

    /**
     * Eleven full keyboard backgrounds. themePreviewBackgrounds also has eleven entries, so an
     * index from 0 to 10 is valid for both tables.
     */
    public final static int[] themeBackgrounds = {
            R.drawable.theme_1_kb_bg_sky_blue,
            R.drawable.theme_2_kb_bg_pink,
            R.drawable.theme_3_kb_bg_jellyfish,
            R.drawable.theme_4_kb_bg_heart,
            R.drawable.theme_5_kb_bg_redblack,
            R.drawable.theme_6_kb_bg_night,
            R.drawable.kb_bg_1,
            R.drawable.kb_bg_2,
            R.drawable.kb_bg_3,
            R.drawable.kb_bg_4,
            R.drawable.kb_bg_5
    };

    /**
     * Adding a theme to only one of these two lists leaves their lengths unequal, so a shared
     * index could run past the end of the shorter one.
     */
    public final static int[] themePreviewBackgrounds = {
            R.drawable.theme_prev_1_kb_bg_sky_blue,
            R.drawable.theme_prev_2_kb_bg_pink,
            R.drawable.theme_prev_3_kb_bg_jellyfish,
            R.drawable.theme_prev_4_kb_bg_heart,
            R.drawable.theme_prev_5_kb_bg_redblack,
            R.drawable.theme_prev_6_kb_bg_night,
            R.drawable.kb_bg_1_pre,
            R.drawable.kb_bg_2_pre,
            R.drawable.kb_bg_3_pre,
            R.drawable.kb_bg_4_pre,
            R.drawable.kb_bg_5_pre
    };

    /**
     * Colour ids, not colour values: resolve them with ContextCompat.getColor or
     * Resources.getColor before use. There are eight entries, index 0 to 7.
     */
    public final static int[] backgroundColors = {
            R.color.color_kb_bg_1,
            R.color.color_kb_bg_2,
            R.color.color_kb_bg_3,
            R.color.color_kb_bg_4,
            R.color.color_kb_bg_5,
            R.color.color_kb_bg_6,
            R.color.color_kb_bg_7,
            R.color.color_kb_bg_8,
    };

    /**
     * Ten font colour ids. The trailing comma adds no element, so the length stays 10.
     */
    public final static int[] fontColors = {
            R.color.font_color_1,
            R.color.font_color_2,
            R.color.font_color_3,
            R.color.font_color_4,
            R.color.font_color_5,
            R.color.font_color_6,
            R.color.font_color_7,
            R.color.font_color_8,
            R.color.font_color_9,
            R.color.font_color_10,
    };

    /**
     * Five gradient drawables, matching in count the five entries of gradientPreviews.
     */
    public final static int[] gradientBackgrounds = {
            R.drawable.drawable_gradient_bg_1,
            R.drawable.drawable_gradient_bg_2,
            R.drawable.drawable_gradient_bg_3,
            R.drawable.drawable_gradient_bg_4,
            R.drawable.drawable_gradient_bg_5,
    };

    public final static int[] gradientPreviews = {
            R.drawable.drawable_gradient_bg_1_prev,
            R.drawable.drawable_gradient_bg_2_prev,
            R.drawable.drawable_gradient_bg_3_prev,
            R.drawable.drawable_gradient_bg_4_prev,
            R.drawable.drawable_gradient_bg_5_prev,
    };

    /**
     * Eight raw audio ids, resolved through the raw resource type rather than as drawables.
     * soundNames holds the same number of strings.
     */
    public static final int[] soundResources = {
            R.raw.ice_cube_glass_2,
            R.raw.light_watch_pull_chain_4,
            R.raw.poker_chips_daniel_simon_5,
            R.raw.quail_bob_white_6,
            R.raw.sms_alert_7,
            R.raw.sms_alert_8,
            R.raw.sound_bible_9,
            R.raw.typing_on_keyboard_10,
    };

    /**
     * Label strings matched to soundResources by index. Entries 4 and 5 are both sms_alert, so
     * searching this array for that name finds index 4 and never reaches 5.
     */
    public static final String[] soundNames = {
            "ice_cube_glass",
            "light_watch_pull_chain",
            "poker_chips_daniel_simon",
            "quail_bob_white",
            "sms_alert",
            "sms_alert",
            "sound_bible",
            "typing_on_keyboard"
    };

    // One row per key shape, each holding that shape's style selectors
    public final static int[][] keyShapeSelectors = {
            new int[]{
                    R.drawable.ic_key_shape_1_style_1_bg_selector,
                    R.drawable.ic_key_shape_1_style_2_bg_selector,
                    R.drawable.ic_key_shape_1_style_3_bg_selector,
                    R.drawable.ic_key_shape_1_style_4_bg_selector,
                    R.drawable.ic_key_shape_1_style_5_bg_selector,
                    R.drawable.ic_key_shape_1_style_6_bg_selector
            },
            new int[]{
                    R.drawable.ic_key_shape_2_style_1_bg_selector,
                    R.drawable.ic_key_shape_2_style_2_bg_selector,
                    R.drawable.ic_key_shape_2_style_3_bg_selector,
                    R.drawable.ic_key_shape_2_style_4_bg_selector,
                    R.drawable.ic_key_shape_2_style_5_bg_selector,
                    R.drawable.ic_key_shape_2_style_6_bg_selector
            },
            new int[]{
                    R.drawable.ic_key_shape_3_style_1_bg_selector,
                    R.drawable.ic_key_shape_3_style_2_bg_selector,
                    R.drawable.ic_key_shape_3_style_3_bg_selector,
                    R.drawable.ic_key_shape_3_style_4_bg_selector,
                    R.drawable.ic_key_shape_3_style_5_bg_selector,
                    R.drawable.ic_key_shape_3_style_6_bg_selector
            },
            new int[]{
                    R.drawable.ic_key_shape_4_bg_selector
            },
            new int[]{
                    R.drawable.ic_key_shape_5_style_1_bg_selector,
                    R.drawable.ic_key_shape_5_style_2_bg_selector,
                    R.drawable.ic_key_shape_5_style_3_bg_selector,
                    R.drawable.ic_key_shape_5_style_4_bg_selector,
                    R.drawable.ic_key_shape_5_style_5_bg_selector,
                    R.drawable.ic_key_shape_5_style_6_bg_selector
            },
            new int[]{
                    R.drawable.ic_key_shape_6_style_1_bg_selector,
                    R.drawable.ic_key_shape_6_style_2_bg_selector,
                    R.drawable.ic_key_shape_6_style_3_bg_selector,
                    R.drawable.ic_key_shape_6_style_4_bg_selector,
                    R.drawable.ic_key_shape_6_style_5_bg_selector,
                    R.drawable.ic_key_shape_6_style_6_bg_selector
            }
    };

    /**
     * Fourteen font ids in three blank-line groups of 4, 6 and 4. A font's index is its position
     * in the whole array, so the first entry of the last group is index 10.
     */
    public final static int[] fonts = {
            R.font.semibold,
            R.font.regular,
            R.font.medium,
            R.font.light,

            R.font.key_1_sky_blue_kameran,
            R.font.key_2_pink_oleo,
            R.font.key_3_jellyfish_boogaloo,
            R.font.key_4_heart_satisfy_regular,
            R.font.key_5_redblack_signika_regular,
            R.font.key_6_night_poppins_regular,

            R.font.key_7_rokkitt_regular,
            R.font.key_8_ubuntu_bold,
            R.font.key_9_lato_regular,
            R.font.key_10_righteous_regular,
    };


    /**
     * Eight style ids for keyboard icons, index 0 to 7. They name styles, not drawables.
     */
    public final static int[] keyboardIconStyles = {
            R.style.KeyboardIcons_White_SkyBlue1,
            R.style.KeyboardIcons_White2,
            R.style.KeyboardIcons_White_JellyFish3,
            R.style.KeyboardIcons_White4,
            R.style.KeyboardIcons_RedBlack5,
            R.style.KeyboardIcons_Night6,
            R.style.KeyboardIcons_Holo,
            R.style.KeyboardIcons_LXX_Dark,
    };

}
