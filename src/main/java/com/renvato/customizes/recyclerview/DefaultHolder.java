/*
 * Base view holder that binds the annotated view fields of any subclass to the item view as soon
 * as it is constructed.
 */
package com.renvato.customizes.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class DefaultHolder extends RecyclerView.ViewHolder {

    public DefaultHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
