/*
 * Shows budget amounts as money text and keeps one chosen budget id. A tap on a row counts only
 * while the list's parent view is enabled; it makes that row's id the choice and redraws every
 * row, so only rows with that id are marked selected.
 */
package com.renvato.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvato.customizes.recyclerview.DefaultAdapter;
import com.renvato.customizes.recyclerview.DefaultHolder;
import com.renvato.fantasy.R;
import com.renvato.models.responses.BudgetResponse;
import com.renvato.utilities.AppUtilities;

/**
 * Budget options of a league; one of them is chosen by a tap.
 */
public class BudgetAdapter extends DefaultAdapter<BudgetResponse> {

    /**
     * Id of the chosen budget, or null for none; rows compare their own id to it with equals, so a
     * null choice marks no row.
     */
    private Integer mSelectedId;

    public BudgetAdapter(Context context) {
        super(context);
    }

    public Integer getSelectedId() {
        return mSelectedId;
    }

    /**
     * Every row is redrawn because the previously selected row must lose its mark as well as the
     * new one gain it.
     */
    public void setSelectedId(Integer selectedId) {
        mSelectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected DefaultHolder onCreateHolder(View itemView, int viewType) {
        return new BudgetHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(DefaultHolder holder, BudgetResponse item, int position) {
        BudgetHolder budgetHolder = (BudgetHolder) holder;
        budgetHolder.tvBudget.setText(AppUtilities.getMoney(item.getValue()));
        budgetHolder.itemView.setSelected(item.getId().equals(mSelectedId));
        budgetHolder.itemView.setOnClickListener(v -> {
            // The list is disabled while its league is under way.
            if (((View) v.getParent()).isEnabled()) {
                setSelectedId(item.getId());
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.budget_item;
    }

    static class BudgetHolder extends DefaultHolder {
        final TextView tvBudget;

        BudgetHolder(View itemView) {
            super(itemView);
            tvBudget = itemView.findViewById(R.id.tvBudget);
        }
    }
}
