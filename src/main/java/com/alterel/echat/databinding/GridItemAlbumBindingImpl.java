/*
 * Fills the album grid cell from a Blog: the cover image, a second image shown only when the type
 * is "2", and the like count as text. Setting a blog ORs bit 0x1 into mDirtyFlags and invalidating
 * sets bit 0x2; both then ask the library to rebind. executeBindings later takes and clears those
 * bits under the lock, reads the blog once and pushes the derived values into the views. The views
 * are located once in the constructor from the array that mapBindings builds, with index 0 being
 * the root.
 */
package com.alterel.echat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Blog;

public class GridItemAlbumBindingImpl extends GridItemAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
        // A view that has an id but no expression is mapped by its id, so ivHeart lands in slot 4
        // beside the expression views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeart, 4);
      }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public GridItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // 5 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
      }
  private GridItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root, so bind() on the same view can return it instead of
        // mapping the views again.
        setRootTag(root);
        // Forces the first full pass; this overwrites the all-ones starting value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because bit 0x2 alone already makes executeBindings
            // refresh every view: its test mask 0x3 includes that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.blog == variableId) {
            // Any other id is rejected with false.
            setBlog((Blog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  public void setBlog(@Nullable Blog Blog) {
        // The field is written before the bit is raised, so a pass that sees 0x1 also sees the new
        // blog.
        this.mBlog = Blog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers, and requestRebind schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change can
        // arrive here.
        return false;
    }

  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside one lock, so a setter that runs during this
            // pass raises a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blogType = null;
        int blogLikeCount = 0;
        boolean blogUnlocked = false;
        java.lang.String blogCoverUrl = null;
        int blogUnlockedViewVISIVISIGONE = 0;
        java.lang.String javaLangStringBlogLikeCount = null;
        // mBlog is read once into a local, so every value in this pass comes from the same object
        // even if setBlog runs meanwhile.
        com.alterel.echat.api.db.entity.Blog blog = mBlog;
        int blogTypeEqual2ViewVISIBLEINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null blog the defaults stand: null cover url, like count 0, locked and
                // null type. The cell then shows "0", passes GONE to the cover adapter and makes
                // mboundView2 INVISIBLE.
                if (blog != null) {
                    // read blog.coverUrl
                    blogCoverUrl = blog.getCoverUrl();
                    // read blog.likeCount
                    blogLikeCount = blog.getLikeCount();
                    // read blog.unlocked
                    blogUnlocked = blog.isUnlocked();
                    // read blog.type
                    blogType = blog.getType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    if(blogUnlocked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read `` + blog.likeCount
                javaLangStringBlogLikeCount = ("") + (blogLikeCount);
                // read blog.unlocked ? View.VISIBLE : View.GONE
                blogUnlockedViewVISIVISIGONE = ((blogUnlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read blog.type == "2"
                boolean blogTypeEqual2 = "2".equals(blogType);
                // read blog.type == "2" ? View.VISIBLE : View.INVISIBLE
                blogTypeEqual2ViewVISIBLEINVISIBLE = ((blogTypeEqual2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        if((dirtyFlags & 0x3L) != 0) {
                if(blogTypeEqual2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is View.VISIBLE for an unlocked blog and View.GONE otherwise;
            // DataBindAdapter.setTransformImageUrl decides what that does to the cover.
            com.alterel.echat.api.binding.DataBindAdapter.setTransformImageUrl(this.ivCover, blogCoverUrl, blogUnlockedViewVISIVISIGONE);
            // INVISIBLE keeps the image's space in the layout. The test uses equals, so "2"
            // matches while null or " 2" do not.
            this.mboundView2.setVisibility(blogTypeEqual2ViewVISIBLEINVISIBLE);
            // The count reaches the TextView as text built by concatenation; for example, 12
            // becomes "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringBlogLikeCount);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): blog
        flag 1 (0x2L): null
        flag 2 (0x4L): blog.unlocked is false
        flag 3 (0x8L): blog.unlocked is true
        flag 4 (0x10L): blog.type == "2" is false
        flag 5 (0x20L): blog.type == "2" is true
    flag mapping end*/
}
