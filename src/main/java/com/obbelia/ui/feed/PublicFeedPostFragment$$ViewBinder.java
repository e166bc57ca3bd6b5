/*
 * Connects the feed-post fragment's layout to its view fields and its click handler. bind finds
 * each view by id in the source object through the finder, casts it to the field's widget type and
 * stores it on the target. Seven views, ivCardImage, ivCamera, btnBack, btnBack1, tvPost,
 * btnUpload and btnSkip, get listeners that all forward to the single target.onClick, which tells
 * them apart by view id. unbind later clears the nineteen view fields. bind must run before the
 * fragment touches any of those fields.
 */
package com.obbelia.ui.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obbelia.R;
import com.obbelia.ui.customview.ClearableEditText;

/**
 * The bound on T lets the binder write the fragment's protected and public view fields directly
 * and call its onClick, which works because both classes share a package.
 */
public class PublicFeedPostFragment$$ViewBinder<T extends PublicFeedPostFragment>
    implements ButterKnife.ViewBinder<T>
{

    public PublicFeedPostFragment$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        target.etPostMsg = (ClearableEditText)finder.castView((View)finder.findRequiredView(obj, R.id.etPostMsg, "field 'etPostMsg'"), R.id.etPostMsg, "field 'etPostMsg'");
        target.animator = (ViewAnimator)finder.castView((View)finder.findRequiredView(obj, R.id.animator, "field 'animator'"), R.id.animator, "field 'animator'");
        target.ivAvatar = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.ivAvatar, "field 'ivAvatar'"), R.id.ivAvatar, "field 'ivAvatar'");
        target.tvUserName = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
        target.animator1 = (ViewAnimator)finder.castView((View)finder.findRequiredView(obj, R.id.animator1, "field 'animator1'"), R.id.animator1, "field 'animator1'");
        // The view is kept in a local because it is used twice: cast into the ivCardImage field
        // and given the click listener. The description string names both uses for the error
        // message.
        View view = (View)finder.findRequiredView(obj, R.id.ivCardImage, "field 'ivCardImage' and method 'onClick'");
        target.ivCardImage = (ImageView)finder.castView(view, R.id.ivCardImage, "field 'ivCardImage'");
        // DebouncingOnClickListener ignores a second click that lands before the first has been
        // handled, so a double tap on tvPost cannot start two posts.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                // target is final so the anonymous listener can capture it. Each listener passes
                // the clicked view through unchanged, and onClick's switch on its id picks the
                // action.
                target.onClick(view);
            }
        });
        target.tvCardTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tvCardTitle, "field 'tvCardTitle'"), R.id.tvCardTitle, "field 'tvCardTitle'");
        View view1 = (View)finder.findRequiredView(obj, R.id.ivCamera, "field 'ivCamera' and method 'onClick'");
        target.ivCamera = (ImageView)finder.castView(view1, R.id.ivCamera, "field 'ivCamera'");
        view1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        target.rlShareCard = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.rlShareCard, "field 'rlShareCard'"), R.id.rlShareCard, "field 'rlShareCard'");
        target.layoutUploadNewImage = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.layoutUploadNewImage, "field 'layoutUploadNewImage'"), R.id.layoutUploadNewImage, "field 'layoutUploadNewImage'");
        target.postFeedLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.postFeedLayout, "field 'postFeedLayout'"), R.id.postFeedLayout, "field 'postFeedLayout'");
        target.animator2 = (ViewAnimator)finder.castView((View)finder.findRequiredView(obj, R.id.animator2, "field 'animator2'"), R.id.animator2, "field 'animator2'");
        target.ivExtraImage = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.ivExtraImage, "field 'ivExtraImage'"), R.id.ivExtraImage, "field 'ivExtraImage'");
        target.tvAU = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tvAU, "field 'tvAU'"), R.id.tvAU, "field 'tvAU'");
        target.tvMem = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tvMem, "field 'tvMem'"), R.id.tvMem, "field 'tvMem'");
        target.tvRc = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tvRc, "field 'tvRc'"), R.id.tvRc, "field 'tvRc'");
        target.tvSer = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tvSer, "field 'tvSer'"), R.id.tvSer, "field 'tvSer'");
        target.attrLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.attrLayout, "field 'attrLayout'"), R.id.attrLayout, "field 'attrLayout'");
        target.ivCameraEdit = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.ivCameraEdit, "field 'ivCameraEdit'"), R.id.ivCameraEdit, "field 'ivCameraEdit'");
        ((View)finder.findRequiredView(obj, R.id.btnBack, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            // btnBack and btnBack1 have no field and are looked up only to get a listener. onClick
            // treats both ids alike and pops the back stack.
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        ((View)finder.findRequiredView(obj, R.id.btnBack1, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        ((View)finder.findRequiredView(obj, R.id.tvPost, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                // A tvPost click enters the post branch of onClick, which sends text, card data or
                // an image depending on the fragment's state.
                target.onClick(view);
            }
        });
        ((View)finder.findRequiredView(obj, R.id.btnUpload, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        ((View)finder.findRequiredView(obj, R.id.btnSkip, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T t)
    {
        t.etPostMsg = null;
        t.animator = null;
        t.ivAvatar = null;
        t.tvUserName = null;
        t.animator1 = null;
        t.ivCardImage = null;
        t.tvCardTitle = null;
        t.ivCamera = null;
        t.rlShareCard = null;
        t.layoutUploadNewImage = null;
        t.postFeedLayout = null;
        t.animator2 = null;
        t.ivExtraImage = null;
        t.tvAU = null;
        t.tvMem = null;
        t.tvRc = null;
        t.tvSer = null;
        t.attrLayout = null;
        t.ivCameraEdit = null;
    }
}
