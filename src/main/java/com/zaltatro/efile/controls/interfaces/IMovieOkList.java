/*
 * Lets the TV-mode movie list read its host's categories and current movie, and report a clicked
 * movie together with its category list, category and movie list.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * TV 模式电影列表的宿主
 */
public interface IMovieOkList {
    List<Category> iGetOkListMovieCategoryList();

    Live iGetOkListMovie();

    void iClickOkListMovie(Live live, List<Category> cateList, Category category, List<Live> liveList);
}
