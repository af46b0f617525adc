/*
 * Abstract fragment type that can receive cell taps from a GBBaseRecyclerAdapter, which holds it
 * as mFragment.
 */
package com.obvizo.v2.core.common.fragments;

import android.support.v4.app.Fragment;

import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;

public abstract class SearchMulticatListFragment extends Fragment implements GBBaseRecyclerAdapter.OnClickRecyclerAdapterViewListener {
}
