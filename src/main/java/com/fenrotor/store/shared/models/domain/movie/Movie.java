/*
 * Models a movie for the store, built from one of four API records: a library purchase, a rental,
 * a search hit, or full product details. The full-details constructor marks the model FULL and the
 * other three mark it PARTIAL, leaving unsupplied metadata null, false or zero. Catalog fields are
 * final. Purchase state, purchase date and expiry can change later through the update and clear
 * methods. Download bookkeeping (state, task ids, marshalled request bytes, license bytes,
 * manifest URI) is changed by setters and can be carried over from another instance by
 * setLocalData.
 */
package com.fenrotor.store.shared.models.domain.movie;

import android.os.Parcel;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.digital.foundation.models.domain.DomainModel;
import com.fenrotor.digital.foundation.util.ErrorLogger;
import com.fenrotor.store.shared.models.api.details.SuggestedProduct;
import com.fenrotor.store.shared.models.api.library.DigitalPurchaseInfo;
import com.fenrotor.store.shared.models.api.library.FullProductDetails;
import com.fenrotor.store.shared.models.api.library.GetMoviesResponse;
import com.fenrotor.store.shared.models.api.library.RentalInfo;
import com.fenrotor.store.shared.models.api.library.ScreenQualityType;
import com.fenrotor.store.shared.models.api.search.SearchRecord;
import com.fenrotor.store.shared.models.api.search.SearchRecordMeta;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.gson.annotations.Expose;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Movie extends DomainModel {
	/**
	 * The same constant is passed to the superclass in every constructor and returned by
	 * getCurrentVersion.
	 */
	private static final int CURRENT_VERSION = 1;
	/**
	 * 2 * 24 * 60 * 60 = 172800 seconds, the cap applied by
	 * updateExpiryTimeForRentalIfLongerThan48Hrs.
	 */
	public static final int twoDaysInSeconds = 2 * 24 * 60 * 60;
	/**
	 * A purchase record gives OWNED, or PRE_ORDERED when it is coming soon. A rental gives RENTED
	 * and a search hit gives UNOWNED. Full details take the state from the PricingInfo built from
	 * them.
	 */
	public enum PurchaseState {
		UNOWNED,
		OWNED,
		RENTED,
		PRE_ORDERED
	}

	/**
	 * Each constant carries a short tag string. Only the search constructor takes the code from
	 * its source; the other three always set ENGLISH.
	 */
	public enum LanguageCode {
		ENGLISH("EN"),
		FRENCH("VF");

		private final String tagText;

		LanguageCode(String tagText) {
			this.tagText = tagText;
		}

		public String getTagText() {
			return tagText;
		}
	}

	/**
	 * Every constructor starts at NOT_STARTED, and clearDownloadData returns to it.
	 */
	public enum DownloadState {
		NOT_STARTED,
		PENDING,
		QUEUED,
		DOWNLOADING,
		COMPLETE
	}

	@Expose
	private final int productId;
	@Expose
	private final String title;
	@Expose
	private int previewId = -1;
	@Expose
	private final String studioName;
	@Expose
	private final String description;
	@Expose
	private final String genre;
	@Expose
	private final String director;
	@Expose
	private final String cast;
	@Expose
	private final String rating;
	@Expose
	private final boolean isClosedCaptioned;
	@Expose
	private final boolean is4KSupported;
	@Expose
	private final boolean isHomePremiere;
	@Expose
	private final String boxArtUrl;
	@Expose
	private int watchProgressPercentage;
	@Expose
	private final DateTime releaseDate;
	@Expose
	private DateTime purchaseDate;
	@Expose
	private DateTime expiryDateTime;
	@Expose
	private PurchaseState purchaseState;
	@Expose
	private DownloadState downloadState;
	@Expose
	private final PricingInfo pricingInfo;
	@Expose
	private final List<SuggestedProduct> suggestedProducts;
	/**
	 * Not final: it is null after every constructor and is filled only through the package-private
	 * setSubItems.
	 */
	@Expose
	private List<GetMoviesResponse.SubItem> subItems;
	@Expose
	private final ScreenQualityType entitledScreenQuality;
	@Expose
	private final int runTime;
	@Expose
	private final LanguageCode languageCode;
	/**
	 * Held as a private copy: the setter, the getter and setLocalData all clone the array.
	 */
	@Expose
	private byte[] downloadedLicense;
	/**
	 * Marshalled Parcel bytes of a DownloadRequest, restored by getDownloadAction.
	 */
	@Expose
	private byte[] downloadAction;
	/**
	 * -1 is the no-task value, restored by clearDownloadData.
	 */
	@Expose
	private int downloadTaskId = -1;
	@Expose
	private int removeDownloadTaskId = -1;
	@Expose
	private float downloadProgressPercentage;
	@Expose
	private final String tabletMarqueeImageUrl;
	@Expose
	private final String phoneMarqueeImageUrl;
	@Expose
	private final boolean isBundle;
	@Expose
	private String downloadedManifestUri;
	@Expose
	private String downloadedCaptionsFilePath;
	@Expose
	private boolean isDownloadedToInternalStorage;

	/**
	 * Shared zero-length array that clearDownloadData assigns to both byte fields;
	 * getDownloadAction treats a zero length as no request.
	 */
	private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

	/**
	 * Library purchase record: title, description, rating, image, progress and purchase date come
	 * from it, and expiry is null.
	 */
	public Movie(final DigitalPurchaseInfo purchaseInfo) {
		super(CURRENT_VERSION, Completeness.PARTIAL);

		this.productId = purchaseInfo.getProductId();
		this.title = purchaseInfo.getFilmTitle();
		this.studioName = null;
		this.description = purchaseInfo.getFilmDescription();
		this.genre = null;
		this.director = null;
		this.cast = null;
		this.rating = purchaseInfo.getFilmRating();
		this.isClosedCaptioned = false;
		this.is4KSupported = false;
		this.isHomePremiere = false;
		this.boxArtUrl = purchaseInfo.getFilmImageURL();
		this.watchProgressPercentage = purchaseInfo.getProgressPercentage();
		this.releaseDate = null;
		this.purchaseDate = purchaseInfo.getPurchaseDateTime();
		this.expiryDateTime = null;
		this.purchaseState = purchaseInfo.isComingSoon() ? PurchaseState.PRE_ORDERED : PurchaseState.OWNED;
		this.downloadState = DownloadState.NOT_STARTED;
		this.pricingInfo = null;
		this.suggestedProducts = null;
		this.subItems = null;
		this.entitledScreenQuality = ScreenQualityType.NA;
		this.runTime = 0;
		this.languageCode = LanguageCode.ENGLISH;
		this.tabletMarqueeImageUrl = null;
		this.phoneMarqueeImageUrl = null;
		this.isBundle = false;
	}

	/**
	 * The full-details path reads getEntitledPricingPlan() without a null check, so the details
	 * must carry an entitled plan. The purchase date and watch progress keep their defaults, null
	 * and 0.
	 */
	public Movie(final FullProductDetails productDetails, ErrorLogger errorLogger) {
		super(CURRENT_VERSION, Completeness.FULL);

		this.productId = productDetails.getProductId();
		this.title = productDetails.getProductName();
		this.previewId = productDetails.getPreviewId();
		this.studioName = productDetails.getStudioName();
		this.description = productDetails.getPlainTextDescription();
		this.genre = productDetails.getGenre();
		this.director = productDetails.getDirector();
		this.cast = productDetails.getCast();
		this.rating = productDetails.getRating();
		this.isClosedCaptioned = productDetails.isClosedCaptioned();
		this.is4KSupported = productDetails.Is4KSupported();
		this.isHomePremiere = productDetails.IsHomePremiere();
		this.boxArtUrl = productDetails.getThumbnailUrl();
		// PricingInfo must be built here, before purchaseState and expiryDateTime read from it
		// further down.
		this.pricingInfo = new PricingInfo.Builder(errorLogger).create(productDetails);
		this.runTime = productDetails.getRunTime();
		this.languageCode = LanguageCode.ENGLISH;
		// Purchase state is derived from pricing rather than read directly from the details.
		this.purchaseState = this.pricingInfo.getPurchaseState();
		this.downloadState = DownloadState.NOT_STARTED;
		this.releaseDate = productDetails.getReleaseDate();
		this.expiryDateTime = this.pricingInfo.getExpiryDateTime();
		this.suggestedProducts = productDetails.getSuggestedProductList();
		this.subItems = null;
		this.entitledScreenQuality = productDetails.getEntitledPricingPlan().getScreenQualityType();
		this.tabletMarqueeImageUrl = productDetails.getTabletMarqueeImageUrl();
		this.phoneMarqueeImageUrl = productDetails.getPhoneMarqueeImageUrl();
		// A product with sub items is flagged as a bundle.
		this.isBundle = productDetails.hasSubItems();
	}

	/**
	 * Rental record: the state is always RENTED, and expiry comes from the rental so
	 * shouldBeUpdated can spot a lapsed rental.
	 */
	public Movie(final RentalInfo rentalInfo)
	{
		super(CURRENT_VERSION, Completeness.PARTIAL);

		this.productId = rentalInfo.getProductId();
		this.title = rentalInfo.getFilmTitle();
		this.studioName = null;
		this.description = rentalInfo.getFilmDescription();
		this.genre = null;
		this.director = null;
		this.cast = null;
		this.rating = rentalInfo.getFilmRating();
		this.isClosedCaptioned = false;
		this.is4KSupported = false;
		this.isHomePremiere = false;
		this.boxArtUrl = rentalInfo.getFilmImageURL();
		this.watchProgressPercentage = rentalInfo.getProgressPercentage();
		this.releaseDate = null;
		this.purchaseDate = rentalInfo.getPurchaseDateTime();
		this.expiryDateTime = rentalInfo.getExpiryDateTime();
		this.purchaseState = PurchaseState.RENTED;
		this.downloadState = DownloadState.NOT_STARTED;
		this.pricingInfo = null;
		this.suggestedProducts = null;
		this.subItems = null;
		this.entitledScreenQuality = ScreenQualityType.NA;
		this.runTime = 0;
		this.languageCode = LanguageCode.ENGLISH;
		this.tabletMarqueeImageUrl = null;
		this.phoneMarqueeImageUrl = null;
		this.isBundle = false;
	}

	/**
	 * Search hit: there is no purchase information, so the state is UNOWNED and the purchase date
	 * and expiry stay null.
	 */
	public Movie(final SearchRecord searchRecord) {
		super(CURRENT_VERSION, Completeness.PARTIAL);

		final SearchRecordMeta meta = searchRecord.getMeta();
		this.productId = meta.getProductId();
		this.title = meta.getTitle();
		this.description = meta.getDescription();
		this.genre = null;
		this.director = null;
		this.cast = null;
		this.boxArtUrl = meta.getThumbnailUrl();
		this.studioName = meta.getStudio();
		this.rating = meta.getRating();
		this.runTime = meta.getRunTime();
		this.languageCode = meta.getLanguageCode();
		this.tabletMarqueeImageUrl = null;
		this.phoneMarqueeImageUrl = null;
		this.isClosedCaptioned = false;
		this.is4KSupported = false;
		this.isHomePremiere = false;
		this.purchaseState = PurchaseState.UNOWNED;
		this.downloadState = DownloadState.NOT_STARTED;
		this.releaseDate = null;
		this.pricingInfo = null;
		this.suggestedProducts = null;
		this.subItems = null;
		this.entitledScreenQuality = ScreenQualityType.NA;
		this.isBundle = false;
	}

	public int getProductId() {
		return productId;
	}

	public String getTitle() {
		return title;
	}

	public int getPreviewId() {
		return previewId;
	}

	public String getStudioName() {
		return studioName;
	}

	public String getDescription() {
		return description;
	}

	public String getGenre() {
		return genre;
	}

	public String getDirector() {
		return director;
	}

	public String getCast() {
		return cast;
	}

	public String getRating() {
		return rating;
	}

	public boolean isClosedCaptioned() {
		return isClosedCaptioned;
	}

	public boolean Is4KSupported() {
		return is4KSupported;
	}

	public boolean IsHomePremiere() {
		return isHomePremiere;
	}

	public String getBoxArtUrl() {
		return boxArtUrl;
	}

	public String getTabletMarqueeImageUrl() {
		return tabletMarqueeImageUrl;
	}

	public String getPhoneMarqueeImageUrl() {
		return phoneMarqueeImageUrl;
	}

	public PurchaseState getPurchaseState() {
		return purchaseState;
	}

	public void setWatchProgressPercentage(int watchProgressPercentage) {
		this.watchProgressPercentage = watchProgressPercentage;
	}

	public int getWatchProgressPercentage() {
		return watchProgressPercentage;
	}

	public DownloadState getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(DownloadState downloadState) {
		this.downloadState = downloadState;
	}

	public void setDownloadAction(
			final DownloadRequest downloadAction) throws IOException {
		// The request is written into a pooled Parcel and copied out as bytes. The Parcel is
		// recycled after marshall has copied the data.
		Parcel out = Parcel.obtain();
		downloadAction.writeToParcel(out, 0);
		this.downloadAction = out.marshall();
		out.recycle();
	}

	public DownloadRequest getDownloadAction() throws IOException {
		// A null array (never set) and an empty one (after clearDownloadData) both mean there is
		// no stored request.
		if(downloadAction == null || downloadAction.length == 0) {
			return null;
		}
		Parcel input = Parcel.obtain();
		input.unmarshall(downloadAction, 0, downloadAction.length);
		// After unmarshall the read position sits at the end of the data, so it is rewound before
		// createFromParcel reads the request.
		input.setDataPosition(0);
		DownloadRequest request = DownloadRequest.CREATOR.createFromParcel(input);
		input.recycle();
		return request;
	}

	/**
	 * Resets the download state, task id, progress, request bytes, license bytes and manifest URI.
	 * The remove-task id, captions path and internal-storage flag are left as they were.
	 */
	public void clearDownloadData() {
		this.downloadState = DownloadState.NOT_STARTED;
		this.downloadTaskId = -1;
		this.downloadProgressPercentage = 0;
		// Chained assignment: both fields end up pointing at the same shared empty array.
		this.downloadAction = this.downloadedLicense = EMPTY_BYTE_ARRAY;
		this.downloadedManifestUri = "";
	}

	public String getDownloadedManifestUri() {
		return downloadedManifestUri;
	}

	public void setDownloadedManifestUri(String downloadedManifestUri) {
		this.downloadedManifestUri = downloadedManifestUri;
	}

	public String getDownloadedCaptionsFilePath() {
		return this.downloadedCaptionsFilePath;
	}

	public void setDownloadedCaptionsFilePath(String filePath) {
		this.downloadedCaptionsFilePath = filePath;
	}

	/**
	 * True only for a non-null, non-empty path.
	 */
	public boolean hasDownloadedCaptions() {
		return this.downloadedCaptionsFilePath != null && !this.downloadedCaptionsFilePath.isEmpty();
	}

	public void setDownloadedLicense(byte[] downloadedLicense) {
		// Cloning keeps later changes to the caller's array out of the model; a null argument
		// throws a NullPointerException.
		this.downloadedLicense = downloadedLicense.clone();
	}

	public byte[] getDownloadedLicense() {
		return downloadedLicense.clone();
	}

	public void setDownloadTaskId(int downloadTaskId) {
		this.downloadTaskId = downloadTaskId;
	}

	/**
	 * Returns downloadTaskId, the value stored by setDownloadTaskId.
	 */
	public int getDownloadTaskStateId() {
		return this.downloadTaskId;
	}

	public void setRemoveDownloadTaskId(int removeDownloadTaskId) {
		this.removeDownloadTaskId = removeDownloadTaskId;
	}

	public int getRemoveDownloadTaskId() {
		return removeDownloadTaskId;
	}

	public void setDownloadProgressPercentage(float downloadProgress) {
		this.downloadProgressPercentage = downloadProgress;
	}

	public float getDownloadProgressPercentage() {
		return downloadProgressPercentage;
	}

	public DateTime getReleaseDate() {
		return releaseDate;
	}

	public DateTime getExpiryDateTime() {
		return expiryDateTime;
	}

	public PricingInfo getPricingInfo() {
		return pricingInfo;
	}

	/**
	 * Returns -1 when there is no PricingInfo, which is the case for every partial constructor, or
	 * when that info has no entitled plan.
	 */
	public int getEntitledPricingPlanId() {
		if (pricingInfo != null) {
			final PricingPlan entitledPricingPlan = pricingInfo.getEntitledPricingPlan();
			if (entitledPricingPlan != null) {
				return entitledPricingPlan.getId();
			}
		}

		return -1;
	}

	public int getRunTime() {
		return runTime;
	}

	public LanguageCode getLanguageCode() {
		return languageCode;
	}

	void setSubItems(final List<GetMoviesResponse.SubItem> subItems) {
		this.subItems = subItems;
	}

	public boolean isBundle() {
		return isBundle;
	}

	/**
	 * Suggested products take priority, and sub items are used only when the suggestions are null
	 * or empty. For example, 3 suggestions plus 2 sub items yields the 3 suggestions; no
	 * suggestions plus 2 sub items yields 2 entries. When neither list has entries, a new empty
	 * list is returned.
	 */
	public List<RelatedProduct> getRelatedProducts() {
		if (suggestedProducts != null && !suggestedProducts.isEmpty()) {
			return createRelatedProductsListFromSuggested();
		}
		else if (subItems != null && !subItems.isEmpty()) {
			return createRelatedProductsListFromSubItems();
		}
		else {
			return new ArrayList<>(0);
		}
	}

	private List<RelatedProduct> createRelatedProductsListFromSuggested() {
		if (suggestedProducts == null) {
			return null;
		}

		// Each suggestion becomes a RelatedProduct of id, name and thumbnail, in list order.
		final List<RelatedProduct> relatedProducts = new ArrayList<>(suggestedProducts.size());
		for (final SuggestedProduct suggestedProduct : suggestedProducts) {
			relatedProducts.add(new RelatedProduct(
					suggestedProduct.getProductId(),
					suggestedProduct.getProductName(),
					suggestedProduct.getThumbnailUrl()
			));
		}
		return relatedProducts;
	}

	private List<RelatedProduct> createRelatedProductsListFromSubItems() {
		if (subItems == null) {
			return null;
		}

		// Each sub item is mapped the same way, using its id, name and thumbnail.
		final List<RelatedProduct> relatedProducts = new ArrayList<>(subItems.size());
		for (final GetMoviesResponse.SubItem subItem : subItems) {
			relatedProducts.add(new RelatedProduct(
					subItem.getId(),
					subItem.getName(),
					subItem.getThumbnailUrl()
			));
		}
		return relatedProducts;
	}

	public ScreenQualityType getEntitledScreenQuality() {
		// UNSPECIFIED is reported as HD; any other value is returned unchanged, including NA from
		// the partial constructors.
		if(entitledScreenQuality == ScreenQualityType.UNSPECIFIED) {
			return ScreenQualityType.HD;
		}
		else {
			return entitledScreenQuality;
		}
	}

	/**
	 * Copies only the locally held download fields from another instance onto this one; catalog
	 * and purchase fields are untouched, and product ids are not compared. Byte arrays are cloned
	 * only when the source has them, so a null in the source keeps this instance's existing bytes.
	 */
	void setLocalData(Movie movie) {
		this.downloadState = movie.downloadState;
		this.downloadedManifestUri = movie.downloadedManifestUri;
		this.downloadedCaptionsFilePath = movie.downloadedCaptionsFilePath;
		if(movie.downloadedLicense != null) {
			this.downloadedLicense = movie.downloadedLicense.clone();
		}
		if(movie.downloadAction != null) {
			this.downloadAction = movie.downloadAction.clone();
		}
		this.downloadTaskId = movie.downloadTaskId;
		this.removeDownloadTaskId = movie.removeDownloadTaskId;
		this.downloadProgressPercentage = movie.downloadProgressPercentage;
		this.isDownloadedToInternalStorage = movie.isDownloadedToInternalStorage;
	}

	public void setIsDownloadedToInternalStorage(boolean isDownloadedToInternalStorage) {
		this.isDownloadedToInternalStorage = isDownloadedToInternalStorage;
	}

	public boolean isDownloadedToInternalStorage() {
		return this.isDownloadedToInternalStorage;
	}

	@Override
	public boolean equals(final Object obj) {
		// Equality requires the superclass check plus the same product id, title, box art URL and
		// purchase state. Download data and the remaining metadata are ignored.
		return (obj instanceof Movie)
				&& super.equals(obj)
				&& ((Movie)obj).productId == this.productId
				&& areObjectsEqual(((Movie)obj).title, this.title)
				&& areObjectsEqual(((Movie)obj).boxArtUrl, this.boxArtUrl)
				&& ((Movie)obj).purchaseState == this.purchaseState;
	}

	/**
	 * Shortens any expiry more than 172800 seconds away to exactly that far from now. For example,
	 * an expiry 5 days out becomes now plus 2 days, while one 30 hours out or a null expiry is
	 * left alone. The purchase state is not checked.
	 */
	public void updateExpiryTimeForRentalIfLongerThan48Hrs() {
		if (expiryDateTime != null && expiryDateTime.getSecondsFromNow() > twoDaysInSeconds) {
			expiryDateTime = DateTime.now().addSeconds(twoDaysInSeconds);
		}
	}

	public DateTime getPurchaseDate() {
		return purchaseDate;
	}

	/**
	 * Copies the state, purchase date and expiry only when the product ids match; otherwise it
	 * does nothing.
	 */
	void updatePurchaseInfo(final Movie movie) {
		if (movie.productId == this.productId) {
			this.purchaseState = movie.purchaseState;
			this.purchaseDate = movie.purchaseDate;
			this.expiryDateTime = movie.expiryDateTime;
		}
	}

	/**
	 * Marks the movie owned or pre-ordered, drops any rental expiry and takes watch progress from
	 * the purchase record.
	 */
	public void updateWithPurchaseInfo(DigitalPurchaseInfo purchaseInfo) {
		this.purchaseState = purchaseInfo.isComingSoon() ? PurchaseState.PRE_ORDERED : PurchaseState.OWNED;
		this.purchaseDate = purchaseInfo.getPurchaseDateTime();
		this.expiryDateTime = null;
		this.watchProgressPercentage = purchaseInfo.getProgressPercentage();
	}

	/**
	 * Switches to RENTED and takes both dates and watch progress from the rental.
	 */
	public void updateWithRentalInfo(final RentalInfo rentalInfo) {
		this.purchaseDate = rentalInfo.getPurchaseDateTime();
		this.expiryDateTime = rentalInfo.getExpiryDateTime();
		this.purchaseState = PurchaseState.RENTED;
		this.watchProgressPercentage = rentalInfo.getProgressPercentage();
	}

	@Override
	public boolean shouldBeUpdated() {
		// A rental whose expiry is set and no longer in the future forces an update; every other
		// case defers to the superclass rule.
		if (purchaseState == PurchaseState.RENTED && expiryDateTime != null && !expiryDateTime.isInTheFuture()) {
			return true;
		}
		else {
			return super.shouldBeUpdated();
		}
	}

	/**
	 * Returns to UNOWNED and clears both dates and watch progress; download data is left for
	 * clearDownloadData.
	 */
	public void clearPurchaseInfo() {
		this.purchaseState = PurchaseState.UNOWNED;
		this.purchaseDate = null;
		this.expiryDateTime = null;
		this.watchProgressPercentage = 0;
	}

	@Override
	protected int getCurrentVersion() {
		return CURRENT_VERSION;
	}
}
