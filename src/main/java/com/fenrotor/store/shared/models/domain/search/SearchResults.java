/*
 * Collects pages of search hits into one list of Movie objects, reusing movies the MovieProvider
 * already caches and caching new ones. Each addResults call appends a page and overwrites the
 * total and query, so isComplete compares the records loaded so far with the latest total.
 */
package com.fenrotor.store.shared.models.domain.search;

import com.fenrotor.store.shared.models.api.search.SearchRecord;
import com.fenrotor.store.shared.models.api.search.SearchResponse;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchResults {

    private final MovieProvider movieProvider;

    private String originalQuery;
    private int totalRecordCount;
    private final List<Movie> movies;


    @Inject
    public SearchResults(MovieProvider movieProvider) {
        this.movieProvider = movieProvider;

        this.movies = new ArrayList<>(36);
    }

    /**
     * Appends rather than replaces, so call clear first to start a new search. Example: a total of
     * 100 and two calls with 36 records each leave 72 loaded and isComplete false.
     */
    public void addResults(SearchResponse results) {
        totalRecordCount = results.getTotalRecordCount();
        originalQuery = results.getOriginalQuery();

        for (SearchRecord record : results.getRecords()) {
            // Looking up by product id first keeps one shared Movie per product, and a newly built
            // one is saved so later lookups find it.
            Movie movie = movieProvider.getMovieIfCached(record.getMeta().getProductId());
            if (movie == null) {
                movie = new Movie(record);
                movieProvider.save(movie);
            }

            movies.add(movie);
        }
    }

    public void clear() {
        movies.clear();
        totalRecordCount = 0;
    }

    public List<Movie> getMovies() {
        // Returns a copy, so callers cannot change the internal list.
        return new ArrayList<>(movies);
    }

    public int getLoadedRecordCount() {
        return movies.size();
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    public String getOriginalQuery() {
        return originalQuery;
    }

    public boolean isComplete() {
        return movies.size() == totalRecordCount;
    }
}
