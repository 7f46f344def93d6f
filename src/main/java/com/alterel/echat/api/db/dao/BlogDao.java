/*
 * Wraps abstract blog storage operations so that every public read, save and delete is scoped to
 * the uid DatabaseApi currently reports, which is stamped onto blogs as loginUserId before they
 * reach the abstract methods. Saving a list replaces one author's stored blogs under that login
 * rather than merging with them.
 */
package com.alterel.echat.api.db.dao;

import androidx.lifecycle.LiveData;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Blog;

import java.util.List;

public abstract class BlogDao {
    abstract void saveImpl(Blog blog);

    public void save(Blog blog) {
        blog.setLoginUserId(DatabaseApi.get().getUid());
        saveImpl(blog);
    }

    abstract void saveImpl(List<Blog> blogs);

    abstract void delete(String loginUserId, String userId);

    abstract Blog getBlogImpl(String loginUserId, long blogId);

    public Blog getBlog(long blogId) {
        return getBlogImpl(DatabaseApi.get().getUid(), blogId);
    }

    abstract LiveData<Blog> getBlogLiveDataImpl(String loginUserId, long blogId);

    public LiveData<Blog> getBlogLiveData(long blogId) {
        return getBlogLiveDataImpl(DatabaseApi.get().getUid(), blogId);
    }

    abstract LiveData<List<Blog>> getBlogImpl(String loginUserId, String userId);

    /**
     * An empty list returns before any delete, so stored blogs stay. The author comes from the
     * first blog only: with blogs from users A and B, only A's stored blogs are deleted, then all
     * are saved.
     */
    public void save(List<Blog> blogs) {
        if (blogs.isEmpty()) {
            return;
        }
        String userId = blogs.get(0).getUserId();
        final String login = DatabaseApi.get().getUid();
        delete(login, userId);
        for (Blog b : blogs) {
            b.setLoginUserId(login);
        }
        saveImpl(blogs);
    }

    public LiveData<List<Blog>> getBlogs(String userId) {
        return getBlogImpl(DatabaseApi.get().getUid(), userId);
    }

    abstract List<Blog> getUnLockedBlogList(String loginUserId, String userId, String[] lockTypes);

    public List<Blog> getUnlockedBlogList(String userId, String... lockTypes) {
        // falls back to lock types "1" and "2" when none are given
        if (lockTypes == null || lockTypes.length == 0) {
            lockTypes = new String[]{"1", "2"};
        }
        return getUnLockedBlogList(DatabaseApi.get().getUid(), userId, lockTypes);
    }

    /**
     * Stamps the current uid on the blog first, as save does, so deleteImpl receives a blog scoped
     * to that login.
     */
    public void delete(Blog blog) {
        blog.setLoginUserId(DatabaseApi.get().getUid());
        deleteImpl(blog);
    }

    abstract void deleteImpl(Blog blog);

    public abstract void update(Blog blog);
}
