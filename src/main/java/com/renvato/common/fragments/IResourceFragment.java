/*
 * Lets a fragment report its layout resource id, which lint checks as a layout.
 */
package com.renvato.common.fragments;

import androidx.annotation.LayoutRes;

public interface IResourceFragment {
  @LayoutRes int getResourceId();
}
