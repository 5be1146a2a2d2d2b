package com.renvato.common.fragments;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments (see ExtBaseDialogFragment for the centered, bound variant).
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
