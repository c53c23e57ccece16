package com.teldavio.worktracker.fragments;

import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {

    /** Implemented by the screens that show this dialog. */
    public interface MessageDialogListener {
    }
}
