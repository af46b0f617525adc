package com.obvizo.v2.core.common.fragments;

import android.support.v4.app.Fragment;

import com.obvizo.v2.core.common.adapters.GBBaseRecyclerAdapter;

/**
 * A list screen: its adapter reports the taps on its cells through onItemClick.
 */
public abstract class SearchMulticatListFragment extends Fragment implements GBBaseRecyclerAdapter.OnClickRecyclerAdapterViewListener {
}
