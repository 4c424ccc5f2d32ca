/*
 * Keeps movies in a static in-memory SparseArray keyed by product id, backed by one file per movie
 * under the injected folder, and refreshes them from the store API. subscribe first hands the
 * caller any cached copy, looked up in memory and then on disk, unless a refresh is forced. It
 * then asks the API when the refresh is forced, nothing is cached, or the cached movie reports it
 * should be updated. The API result takes over purchase and local data from the cached copy and
 * loses its download data if the downloads folder is gone. It is then saved, either at once or
 * after its sub-items have been fetched, which keeps memory and disk in step.
 */
package com.fenrotor.store.shared.models.domain.movie;

import android.util.SparseArray;

import com.fenrotor.digital.foundation.api.ApiResult;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.digital.foundation.util.FileController;
import com.fenrotor.store.shared.api.StoreApiCaller;
import com.fenrotor.store.shared.download.DownloadChecker;
import com.fenrotor.store.shared.models.api.library.FullProductDetails;
import com.fenrotor.store.shared.models.api.library.FullProductDetailsRequest;
import com.fenrotor.store.shared.models.api.library.GetMoviesRequest;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class MovieProvider {
    private static final String TAG = "MovieProvider";
    /**
     * Static, so every MovieProvider instance reads and writes the same map; entries live until
     * cleared or deleted.
     */
    private static final SparseArray<Movie> movieList = new SparseArray<>();

    private final FileController fileController;
    private final ErrorLogger errorLogger;
    private final StoreApiCaller apiCaller;
    private final DownloadChecker downloadChecker;
    private final File movieFolder;

    @Inject
    MovieProvider(FileController fileController, ErrorLogger errorLogger,
                  StoreApiCaller apiCaller, DownloadChecker downloadChecker, @Named("MovieInfo") File movieFolder) {
        this.fileController = fileController;
        this.errorLogger = errorLogger;
        this.apiCaller = apiCaller;
        this.downloadChecker = downloadChecker;
        this.movieFolder = movieFolder;
    }

    /**
     * This method loads a movie asynchronously
     */
    public void subscribe(int movieId, Consumer<Movie> onMovieLoaded, Consumer<List<RelatedProduct>> onRelatedProductsLoaded,
                          Consumer<ApiResult> onError, boolean shouldRefresh) {
        // This lookup can read the movie file and put the result into memory as a side effect.
        Movie cachedMovie = getMovieIfCached(movieId);

        // The cached copy is delivered synchronously, before any network work; a forced refresh
        // skips it so the caller sees only the API result. Exceptions thrown by the consumers are
        // logged, not rethrown, so the API check below still runs.
        if (cachedMovie != null && !shouldRefresh) {
            try {
                onMovieLoaded.accept(cachedMovie);

                List<RelatedProduct> relatedProducts = cachedMovie.getRelatedProducts();
                // An empty related-products list is not delivered, so onRelatedProductsLoaded may
                // never fire for a cached movie.
                if (relatedProducts != null && !relatedProducts.isEmpty()) {
                    onRelatedProductsLoaded.accept(relatedProducts);
                }
            } catch (Exception e) {
                errorLogger.logError(e);
            }
        }

        // For example, a cached movie that is not stale, with shouldRefresh false, gets no
        // request, so only the cached copy above is delivered.
        if (shouldRefresh || cachedMovie == null || cachedMovie.shouldBeUpdated()) {
            requestFromApi(shouldRefresh, movieId, cachedMovie, onMovieLoaded, onRelatedProductsLoaded, onError);
        }
    }

    /**
     * Memory is checked first, then the movie file; a hit from disk is put into memory so the next
     * call skips the file. Returns null when neither source yields a movie.
     */
    public synchronized Movie getMovieIfCached(int movieId) {
        Movie movieInfo = movieList.get(movieId);
        if (movieInfo == null) {
            File movieFile = movieFile(movieId);

            movieInfo = fileController.loadFromFile(movieFile, Movie.class);
        }

        if (movieInfo != null) {
            movieList.put(movieId, movieInfo);
        }

        return movieInfo;
    }

    /**
     * Scans only the in-memory movies, in ascending product-id order, and returns the first match
     * or null; movies that exist only on disk are never found here.
     */
    public synchronized Movie getMovieWithDownloadTask(int downloadId, boolean isDelete) {
        for (int i = 0; i < movieList.size(); i++) {
            Movie currentMovie = movieList.valueAt(i);

            // A movie matches when its download-task-state id equals downloadId or, only when
            // isDelete is true, its remove-download-task id does. With isDelete false the first
            // clause is always true, so only the state id decides.
            if ((!isDelete || currentMovie.getRemoveDownloadTaskId() != downloadId) && currentMovie.getDownloadTaskStateId() != downloadId) {
                continue;
            }

            return currentMovie;
        }

        return null;
    }

    /**
     * The file is written before the memory entry is replaced, both under the product id, so
     * movieFile and later lookups find the same movie.
     */
    public synchronized void save(Movie movieInfo) {
        int movieId = movieInfo.getProductId();

        fileController.saveToFile(movieFile(movieId), movieInfo);

        movieList.put(movieId, movieInfo);
    }

    /**
     * Files are kept, so a later getMovieIfCached reloads each movie from disk.
     */
    public void clearMemoryCache() {
        movieList.clear();
    }

    /**
     * Only movies currently in memory are cleared and re-saved; movies held only on disk keep
     * their purchase info.
     */
    public void clearPurchasingInfo() {
        for (int i = 0; i < movieList.size(); i++) {
            Movie movie = movieList.valueAt(i);
            movie.clearPurchaseInfo();

            save(movie);
        }
    }

    /**
     * Does nothing when the movie is neither in memory nor on disk. For a bundle, each related
     * product's file and memory entry is removed before the bundle's own.
     */
    public void deleteProductCacheIncludingBundled(int productId) {
        Movie movie = getMovieIfCached(productId);

        if (movie != null) {
            if (movie.isBundle()) {
                for (RelatedProduct relatedProduct : movie.getRelatedProducts()) {
                    deleteProductCache(relatedProduct.getId());
                }
            }

            deleteProductCache(movie.getProductId());
        }
    }

    private void deleteProductCache(int productId) {
        File fileToDelete = movieFile(productId);

        // A file that does not exist is not an error; a failed delete is logged with the movie id,
        // and the memory entry is removed either way.
        if (fileToDelete.exists() && !fileToDelete.delete()) {
            Map<String, String> keyValues = new HashMap<>(1);

            keyValues.put("MovieId", Integer.toString(productId));

            errorLogger.logError(new IOException("Failed to delete file: " + fileToDelete.getName()), keyValues);
        }

        movieList.remove(productId);
    }

    /**
     * Returns the live shared array, so changes made through it affect every instance.
     */
    SparseArray<Movie> getMemoryCache() {
        return movieList;
    }

    private File movieFile(int movieId) {
        // For example, id 42 maps to the file "movie-42" inside the movie folder.
        return new File(movieFolder, "movie-" + movieId);
    }

    private void requestFromApi(boolean forced, int productId, Movie cachedMovie, Consumer<Movie> onMovieLoaded,
                                Consumer<List<RelatedProduct>> onRelatedProductsLoaded, Consumer<ApiResult> onError) {
        apiCaller.getFullProductDetails(new FullProductDetailsRequest(productId), response -> {
            final Movie movieFromApi = createMovie(response);

            // Purchase and local data are copied from the previous copy so a fresh API response
            // does not lose them.
            if (cachedMovie != null) {
                movieFromApi.updatePurchaseInfo(cachedMovie);
                movieFromApi.setLocalData(cachedMovie);
            }

            // The movie's internal-storage flag tells the checker which downloads folder to look
            // for.
            if (!downloadChecker.downloadsFolderStillExists(movieFromApi.isDownloadedToInternalStorage())) {
                movieFromApi.clearDownloadData();
            }

            // An unforced refresh that returns a movie equal to the cached one is not delivered
            // again, so the caller is not notified twice with the same data.
            if (forced || !movieFromApi.equals(cachedMovie)) {
                onMovieLoaded.accept(movieFromApi);
            }

            // With sub-items, saving waits until getMovies answers; if that call fails, only
            // onError runs and the movie is not saved.
            if (response.hasSubItems()) {
                retrieveSubItems(response.getSubItems(), movieFromApi, onRelatedProductsLoaded, onError);
            } else {
                save(movieFromApi);
            }
        }, onError);
    }

    private void retrieveSubItems(List<Integer> subItems, Movie movie, Consumer<List<RelatedProduct>> onRelatedProductsLoaded, Consumer<ApiResult> onError) {
        // Sub-items are attached to the same movie already passed to onMovieLoaded, then saved,
        // and only then are its related products delivered.
        apiCaller.getMovies(new GetMoviesRequest(subItems), response -> {
            movie.setSubItems(response.getItems());

            save(movie);

            onRelatedProductsLoaded.accept(movie.getRelatedProducts());
        }, onError);
    }

    /**
     * Builds the domain Movie from the API response, handing it the error logger.
     */
    Movie createMovie(FullProductDetails data) {
        return new Movie(data, errorLogger);
    }

    public void teardown() {
        fileController.teardown();
    }
}
