/*
 * A cell whose only behaviour is its layout: each of the three constructors inflates the same
 * layout into the content area mContent inherited from CommonCell2 and attaches it there. It
 * declares no initUI or view getters of its own.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.obvizo.tildeportland.R;
import com.obvizo.v2.core.common.views.cells.CommonCell2;

public class ArticleListClassicCellLaProvence extends CommonCell2 {
	
	public ArticleListClassicCellLaProvence(Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.article_list_classic_cell_laprovence, mContent, true);
	}
	
	public ArticleListClassicCellLaProvence(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		LayoutInflater.from(context).inflate(R.layout.article_list_classic_cell_laprovence, mContent, true);
	}

	public ArticleListClassicCellLaProvence(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.article_list_classic_cell_laprovence, mContent, true);
	}
}
