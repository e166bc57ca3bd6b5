/*
 * Connects a news row's views to NewsAdapter.NewsViewHolder through ButterKnife: bind looks up
 * each view by id in the row and stores it in the matching holder field, and unbind clears those
 * fields again.
 */
package com.obbelia.adapters.news;

import android.view.View;

import butterknife.ButterKnife;

import com.obbelia.R;

public class NewsAdapter$NewsViewHolder$$ViewBinder<T extends NewsAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes the finder fail with the quoted field description, and castView then
        // casts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.iv_NewsImage, "field 'iv_NewsImage'");
        target.iv_NewsImage = finder.castView(view, R.id.iv_NewsImage, "field 'iv_NewsImage'");
        view = finder.findRequiredView(source, R.id.tv_NewsTittle, "field 'tv_NewsTittle'");
        target.tv_NewsTittle = finder.castView(view, R.id.tv_NewsTittle, "field 'tv_NewsTittle'");
        view = finder.findRequiredView(source, R.id.animator, "field 'animator'");
        target.animator = finder.castView(view, R.id.animator, "field 'animator'");
    }

    @Override
    public void unbind(T target) {
        target.iv_NewsImage = null;
        target.tv_NewsTittle = null;
        target.animator = null;
    }
}
