/*
 * Builds a floating menu in three steps. initUI creates the main button,
 * addSecondaryFloatingButton appends secondary buttons, and cleanAndCommit adds them all to this
 * layout. Nothing appears before cleanAndCommit, which must run after initUI because it adds
 * mMainButton. The open state is kept in mOpen and applied only to the secondary buttons; the main
 * button always stays visible.
 */
package com.obvizo.v2.core.common.views.floatingbutton.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;
import com.obvizo.v2.core.data.languages.Languages;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating menu in the bottom corner: the main button opens and closes the secondary buttons.
 * A tap on a secondary button closes the menu and reaches the menu listener with the button's
 * position in the order the buttons were added.
 */
public class FloatingButtonContainerView extends LinearLayout {

    private final List<FloatingButtonSecondaryContainerView> mSecondaryButtons = new ArrayList<>();
    private FloatingButtonView mMainButton;
    private GBBaseRecyclerAdapter.OnClickRecyclerAdapterViewListener mMenuClickListener;
    /**
     * Starts false, and cleanAndCommit sets it back to false.
     */
    private boolean mOpen;

    public FloatingButtonContainerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.END);
        int margin = getResources().getDimensionPixelSize(R.dimen.floating_button_margin);
        setPadding(margin, margin, margin, margin);
    }

    public void initUI(String sectionId, FloatingButtonView.FloatingButtonUIParameters mainButtonUIParameters) {
        mMainButton = new FloatingButtonView(getContext());
        mMainButton.initUI(mainButtonUIParameters, Languages.getMenu());
        // Each tap on the main button flips the menu between open and closed.
        mMainButton.setOnClickListener(view -> setOpen(!mOpen));
    }

    public FloatingButtonContainerView addSecondaryFloatingButton(FloatingButtonSecondaryContainerView.FloatingButtonSecondaryUIParameters uiParameters) {
        FloatingButtonSecondaryContainerView button = new FloatingButtonSecondaryContainerView(getContext());
        button.initUI(uiParameters);
        // Captured now, so each button reports its add order: the first button added reports 0.
        final int position = mSecondaryButtons.size();
        button.setOnClickListener(view -> {
            setOpen(false);
            if (mMenuClickListener != null) {
                // A menu tap has no indicator, so the listener receives null in its place.
                mMenuClickListener.onItemClick(view, null, position);
            }
        });
        mSecondaryButtons.add(button);
        // Returns this so several additions can be chained.
        return this;
    }

    /**
     * Lays out the buttons added so far, the secondary ones above the main one, menu closed.
     */
    public void cleanAndCommit() {
        // Clears earlier views first, so calling this again after adding more buttons duplicates
        // none.
        removeAllViews();
        for (FloatingButtonSecondaryContainerView button : mSecondaryButtons) {
            addView(button);
        }
        // Added last, so in this vertical, bottom-aligned layout it sits below the secondary
        // buttons.
        addView(mMainButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOpen(false);
    }

    public void setOnMenuClickListener(GBBaseRecyclerAdapter.OnClickRecyclerAdapterViewListener listener) {
        mMenuClickListener = listener;
    }

    /**
     * A closed menu uses GONE, so the hidden buttons take no space.
     */
    private void setOpen(boolean open) {
        mOpen = open;
        for (FloatingButtonSecondaryContainerView button : mSecondaryButtons) {
            button.setVisibility(open ? VISIBLE : GONE);
        }
    }
}
