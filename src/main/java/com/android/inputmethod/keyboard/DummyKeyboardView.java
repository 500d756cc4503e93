/*
 * Lays out and draws a fixed four-row keyboard and turns touches into key events. The constructor
 * builds the keys in a set order (26 letters row by row, then delete, emoji, space, enter), and
 * onSizeChanged gives them bounds by that same order. onDraw paints them with the drawables and
 * paint that resetKeyboardTheme picked, and onTouchEvent finds the key under the finger and
 * reports it. Touches are ignored until setKeyboardActionListener has supplied both the listener
 * and the long-press timer.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.symedor.indianlanguagekeyboard.R;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.CustomKeyboardTheme;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.KeyboardViewTable;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.tables.TextAndColorTable;
import com.symedor.indianlanguagekeyboard.keyboard.longpress.KeyLongPressTimer;
import com.symedor.indianlanguagekeyboard.utils.KeyboardResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a plain QWERTY keyboard in a keyboard theme: background, key background, key font, text
 * colour and the icon set's emoji icon. The theme editor shows it as its preview, and the input
 * method types with it once a KeyboardActionListener is set.
 */
public class DummyKeyboardView extends View {
    public static final int CODE_EMOJI = 0x1F60A;
    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    /**
     * State sets for the key drawables: pressed for the key under the finger, empty for every
     * other key.
     */
    private static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    private static final int[] NORMAL_STATE = {};

    /**
     * The order is fixed by the constructor and read by index in onSizeChanged, so adding or
     * moving a key means changing both.
     */
    private final List<Key> keys = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height each row asks for in onMeasure, 48 dp: 96 px at density 2.
     */
    private final int keyHeight;
    /**
     * Inset on every side of a key's cell, so neighbouring keys stand 2 * keyGap apart.
     */
    private final int keyGap;
    /**
     * Scratch rect reused by onDraw for each key, so drawing allocates nothing per key.
     */
    private final Rect keyRect = new Rect();
    private Drawable background;
    private Drawable keyBackground;
    private Drawable functionalKeyBackground;
    private Drawable spaceBarBackground;
    private Drawable emojiIcon;
    /**
     * Key held since ACTION_DOWN, drawn in the pressed state; null when no key is held.
     */
    private Key pressedKey;
    private KeyboardActionListener listener;
    private KeyLongPressTimer longPressTimer;

    public DummyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        keyHeight = (int) (48 * density);
        keyGap = (int) (3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        for (int row = 0; row < LETTER_ROWS.length; row++) {
            for (char letter : LETTER_ROWS[row].toCharArray()) {
                keys.add(new Key(letter, String.valueOf(letter)));
            }
        }
        keys.add(new Key(Keyboard.KEYCODE_DELETE, "⌫"));
        keys.add(new Key(CODE_EMOJI, ""));
        keys.add(new Key(' ', " "));
        keys.add(new Key('\n', "↵"));
        // Starts in system theme 0 with no custom theme, so the view has drawables and a font
        // before any caller picks a theme.
        resetKeyboardTheme(KeyboardTheme.searchKeyboardThemeById(0), null, false);
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        this.listener = listener;
        // The timer is built around the listener, so both are replaced together; onTouchEvent uses
        // the timer whenever the listener is set.
        longPressTimer = new KeyLongPressTimer(getContext(), listener);
    }

    public void resetKeyboardTheme(KeyboardTheme theme, CustomKeyboardTheme customTheme) {
        resetKeyboardTheme(theme, customTheme, false);
    }

    /**
     * Takes the look of a system theme, or of customTheme when theme is the custom one. With
     * redraw the view is also laid out again.
     */
    public void resetKeyboardTheme(KeyboardTheme theme, CustomKeyboardTheme customTheme, boolean redraw) {
        Context context = getContext();
        int keyBackgroundRes;
        int functionalKeyBackgroundRes;
        int spaceBarBackgroundRes;
        int fontRes;
        int textColorRes;
        int iconStyle;
        int iconColorRes;
        // The custom look needs all three: a theme, marked custom, with its rows supplied;
        // otherwise the system branch runs on the theme's id.
        if (theme != null && theme.isCustom() && customTheme != null) {
            KeyboardViewTable view = customTheme.getKeyboardViewTable();
            TextAndColorTable text = customTheme.getTextAndColorTable();
            background = customBackground(view);
            // Key shape and style are stored from 1, so shape 1 and style 1 read
            // keyShapeSelectors[0][0], the selector the system themes use.
            keyBackgroundRes = KeyboardResources.keyShapeSelectors[view.getKeyShape() - 1][view.getKeyStyle() - 1];
            // 0 means no separate choice, and the key falls back to the letter-key background; the
            // space bar below works the same way.
            functionalKeyBackgroundRes = view.getFunctionalKeyBackground() != 0 ? view.getFunctionalKeyBackground() : keyBackgroundRes;
            spaceBarBackgroundRes = view.getSpaceBarBackground() != 0 ? view.getSpaceBarBackground() : keyBackgroundRes;
            int fontIndex = text.getKeyTextFontResIndex();
            // Index 0 and any index past the font list both give fonts[0]; index 3 reads fonts[3]
            // when the list has more than three entries.
            fontRes = fontIndex > 0 && fontIndex < KeyboardResources.fonts.length ? KeyboardResources.fonts[fontIndex] : KeyboardResources.fonts[0];
            textColorRes = KeyboardResources.fontColors[text.getKeyTextColorResIndex()];
            iconStyle = KeyboardResources.keyboardIconStyles[view.getIconSetIndex()];
            iconColorRes = KeyboardResources.fontColors[view.getIconColorResIndex()];
        } else {
            // A null theme, or an id at or past the number of icon styles, falls back to theme 0.
            int id = theme == null || theme.mThemeId >= KeyboardResources.keyboardIconStyles.length ? 0 : theme.mThemeId;
            // The six named themes have their own background and font; the other two take a
            // background colour and the first font.
            boolean named = id < 6;
            background = ContextCompat.getDrawable(context, named ? KeyboardResources.themeBackgrounds[id] : KeyboardResources.backgroundColors[id]);
            keyBackgroundRes = KeyboardResources.keyShapeSelectors[0][0];
            functionalKeyBackgroundRes = keyBackgroundRes;
            spaceBarBackgroundRes = keyBackgroundRes;
            // Named themes take fonts from index 4 on: theme 2 reads themeBackgrounds[2] and
            // fonts[6], while theme 7 reads backgroundColors[7] and fonts[0].
            fontRes = KeyboardResources.fonts[named ? id + 4 : 0];
            textColorRes = R.color.white;
            iconStyle = KeyboardResources.keyboardIconStyles[id];
            iconColorRes = R.color.white;
        }
        // mutate gives this view its own drawable state, so the setState and setBounds calls in
        // onDraw do not reach other users of the same resource.
        keyBackground = ContextCompat.getDrawable(context, keyBackgroundRes).mutate();
        functionalKeyBackground = ContextCompat.getDrawable(context, functionalKeyBackgroundRes).mutate();
        spaceBarBackground = ContextCompat.getDrawable(context, spaceBarBackgroundRes).mutate();
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        textPaint.setTypeface(typeface);
        textPaint.setColor(ContextCompat.getColor(context, textColorRes));
        // Reads the emoji icon from the chosen icon style; the TypedArray is recycled only after
        // the drawable has been taken from it.
        TypedArray icons = context.obtainStyledAttributes(iconStyle, R.styleable.Keyboard);
        emojiIcon = icons.getDrawable(R.styleable.Keyboard_iconEmojiNormalKey);
        icons.recycle();
        // The style may have no emoji icon; onDraw then draws the key's empty label instead.
        if (emojiIcon != null) {
            emojiIcon = emojiIcon.mutate();
            // MULTIPLY scales the icon's colours by the icon colour, so white leaves the icon as
            // it is.
            emojiIcon.setColorFilter(ContextCompat.getColor(context, iconColorRes), PorterDuff.Mode.MULTIPLY);
        }
        // A new layout is asked for only on request; invalidate alone repaints with the new
        // drawables and font.
        if (redraw) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * Background types: 1 and 2 a photo file, 3 a theme image, 4 a gradient, 5 a colour.
     */
    private Drawable customBackground(KeyboardViewTable view) {
        // The index is read only by types 3, 4 and 5; photo types use the stored path.
        int index = view.getKbBackgroundResIndex();
        switch (view.getBackgroundType()) {
            case 1:
            case 2:
                // When createFromPath yields null, the first theme background stands in.
                Drawable photo = Drawable.createFromPath(view.getKbBackgroundPath());
                return photo != null ? photo : ContextCompat.getDrawable(getContext(), KeyboardResources.themeBackgrounds[0]);
            case 4:
                return ContextCompat.getDrawable(getContext(), KeyboardResources.gradientBackgrounds[index]);
            case 5:
                return ContextCompat.getDrawable(getContext(), KeyboardResources.backgroundColors[index]);
            // Type 3 and any unknown type read the index as a theme background.
            default:
                return ContextCompat.getDrawable(getContext(), KeyboardResources.themeBackgrounds[index]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is whatever the parent offers; the height asks for three letter rows plus the
        // bottom row, 4 * keyHeight (384 px at density 2), which resolveSize fits to the parent's
        // spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(keyHeight * (LETTER_ROWS.length + 1), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each row gets a quarter of the height, and each key the width of one top-row key, a
        // tenth of w.
        int rowHeight = h / (LETTER_ROWS.length + 1);
        int keyWidth = w / LETTER_ROWS[0].length();
        int index = 0;
        for (int row = 0; row < LETTER_ROWS.length; row++) {
            int count = LETTER_ROWS[row].length();
            // Shorter rows are centred: with w 1080 and keyWidth 108, the nine-key row starts at
            // 54 and the seven-key row at 162.
            int left = (w - count * keyWidth) / 2;
            for (int i = 0; i < count; i++) {
                keys.get(index++).bounds.set(left + i * keyWidth, row * rowHeight, left + (i + 1) * keyWidth, (row + 1) * rowHeight);
            }
        }
        // Delete sits at the end of the third row; emoji, space and enter make the bottom row.
        int top = 2 * rowHeight;
        // Delete starts where the seven-letter row ends, (w - 7k)/2 + 7k = (w + 7k)/2, which is
        // 918 for w 1080, and runs to the right edge.
        keys.get(index++).bounds.set((w + 7 * keyWidth) / 2, top, w, top + rowHeight);
        top = 3 * rowHeight;
        // Emoji and enter take two key widths at each end and space fills the middle, following
        // the constructor's order of these three keys.
        keys.get(index++).bounds.set(0, top, 2 * keyWidth, top + rowHeight);
        keys.get(index++).bounds.set(2 * keyWidth, top, w - 2 * keyWidth, top + rowHeight);
        keys.get(index).bounds.set(w - 2 * keyWidth, top, w, top + rowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is given the view's full size every frame, so a size change needs no
        // extra step.
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        for (Key key : keys) {
            keyRect.set(key.bounds);
            keyRect.inset(keyGap, keyGap);
            int code = key.getCode();
            // Space, the three functional keys and the letters each use one of three shared
            // drawables; a Key carries no drawable of its own.
            Drawable drawable = code == ' ' ? spaceBarBackground
                    : code == Keyboard.KEYCODE_DELETE || code == '\n' || code == CODE_EMOJI ? functionalKeyBackground : keyBackground;
            // The state is set for every key because one drawable paints many keys; without the
            // reset, the pressed look would carry over to keys drawn after the pressed one.
            drawable.setState(key == pressedKey ? PRESSED_STATE : NORMAL_STATE);
            drawable.setBounds(keyRect);
            drawable.draw(canvas);
            if (code == CODE_EMOJI && emojiIcon != null) {
                // The icon is a centred square half the key's shorter side: a 100 by 80 key gets a
                // 40 px icon.
                int size = Math.min(keyRect.width(), keyRect.height()) / 2;
                emojiIcon.setBounds(keyRect.centerX() - size / 2, keyRect.centerY() - size / 2, keyRect.centerX() + size / 2, keyRect.centerY() + size / 2);
                emojiIcon.draw(canvas);
            } else {
                // ascent is negative, so subtracting half of descent + ascent lowers the baseline
                // to centre the glyphs: ascent -40 and descent 10 put it 15 px below centerY.
                canvas.drawText(key.getLabel(), keyRect.centerX(), keyRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }

    /**
     * Returns the first key whose bounds hold the point, or null; before onSizeChanged every
     * bounds is empty and matches nothing.
     */
    private Key keyAt(float x, float y) {
        for (Key key : keys) {
            if (key.bounds.contains((int) x, (int) y)) {
                return key;
            }
        }
        return null;
    }

    /**
     * A touch presses the key under it; lifting the finger types the key unless it was held long
     * enough to count as a long press. Only letters have a long press.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view is only a preview, and returning false leaves the gesture to
        // other views.
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedKey = keyAt(event.getX(), event.getY());
                if (pressedKey != null) {
                    listener.onPressKey(pressedKey.getCode(), (int) event.getX(), false);
                    // Character.isLetter on the code keeps delete, emoji, space and enter out of
                    // the timer.
                    if (Character.isLetter(pressedKey.getCode())) {
                        longPressTimer.onKeyDown(pressedKey);
                    }
                    invalidate();
                }
                // A down outside every key is still consumed, so the matching up arrives and finds
                // no key.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pressedKey is cleared before the listener runs, so the following redraw shows no
                // key pressed.
                Key key = pressedKey;
                pressedKey = null;
                if (key != null) {
                    // The timer is stopped on every release, so a pending long press cannot fire
                    // after the finger is up.
                    boolean longPressed = longPressTimer.onKeyUp();
                    // A cancelled gesture releases the key without typing it.
                    if (!longPressed && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onCodeInput(key.getCode());
                    }
                    listener.onReleaseKey(key.getCode(), false);
                    invalidate();
                }
                return true;
            // Moves do not change the pressed key; the key hit on down is the one typed on up.
            default:
                return true;
        }
    }
}
