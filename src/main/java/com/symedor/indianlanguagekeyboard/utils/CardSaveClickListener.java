package com.symedor.indianlanguagekeyboard.utils;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import com.symedor.indianlanguagekeyboard.interfaces.CardModel;
import com.symedor.indianlanguagekeyboard.datalayers.storage.room.CardDao;

/**
 * Captures the dialog's state at creation. A click forwards all of it, plus the clicked view, to
 * DialogUtils.onThemeNameSubmit. The activity and dialog stay referenced while the listener
 * is attached.
 */
public final class CardSaveClickListener implements View.OnClickListener {

    private final AppCompatEditText editText;
    private final CardDao cardDao;
    private final Dialog dialog;
    private final CardModel cardModel;
    private final boolean isEditing;
    private final String value;
    private final AppCompatActivity activity;

    public CardSaveClickListener(AppCompatEditText editText, CardDao cardDao, Dialog dialog, CardModel cardModel, boolean isEditing, String value, AppCompatActivity activity) {
        this.editText = editText;
        this.cardDao = cardDao;
        this.dialog = dialog;
        this.cardModel = cardModel;
        this.isEditing = isEditing;
        this.value = value;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.onThemeNameSubmit(editText, cardDao, dialog, cardModel, isEditing, value, activity, view);
    }
}
