/*
 * Typed handle over the grid_item_album layout. It exposes the two image views found by id and
 * holds the bound Blog. Its static factories either inflate the layout or attach to a view that is
 * already inflated. GridItemAlbumBindingImpl supplies setBlog and fills the views. Every factory
 * reaches the data binding library's inflateInternal or bind with R.layout.grid_item_album, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent() along.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Blog;

public abstract class GridItemAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivHeart;

    @Bindable
    protected Blog mBlog;

    protected GridItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, ImageView ivHeart) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivCover = ivCover;
      this.ivHeart = ivHeart;
    }

    /**
     * Implementations store the blog and schedule a rebind, so the views change on the next
     * binding pass rather than during this call.
     */
    public abstract void setBlog(@Nullable Blog blog);

    @Nullable
    public Blog getBlog() {
      return mBlog;
    }

    @NonNull
    public static GridItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The concrete binding type comes from the library's lookup for R.layout.grid_item_album, so
      // this class and that layout must stay paired.
      return ViewDataBinding.<GridItemAlbumBinding>inflateInternal(inflater, R.layout.grid_item_album, root, attachToRoot, component);
    }

    @NonNull
    public static GridItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With no parent, the root's layout attributes are not resolved against a container and the
      // view is not attached; the caller adds it later.
      return ViewDataBinding.<GridItemAlbumBinding>inflateInternal(inflater, R.layout.grid_item_album, null, false, component);
    }

    public static GridItemAlbumBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
      // The library's result for this layout id is cast to this type.
      return (GridItemAlbumBinding)bind(component, view, R.layout.grid_item_album);
    }
  }
