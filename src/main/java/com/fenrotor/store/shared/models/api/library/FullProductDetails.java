/*
 * Full product detail response with descriptive metadata, people, pricing plan lists, entitlement,
 * suggestions and sub-item ids, normally filled by deserialization. Getters copy lists and derive
 * display strings: they join people into a cast line, find the director, add spacing after genre
 * commas and parse sub-item ids. Entitlement combines the entitled plan id with the locker flag,
 * and UNAVAILABLE marks the absence of a usable entitled plan. The two constructors build objects
 * in code with empty lists, one from given plans and one with placeholder defaults.
 */
package com.fenrotor.store.shared.models.api.library;

import com.fenrotor.digital.foundation.models.domain.DateTime;
import com.fenrotor.store.shared.models.api.StoreResponse;
import com.fenrotor.store.shared.models.api.details.SuggestedProduct;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@SuppressWarnings("WeakerAccess")
public class FullProductDetails extends StoreResponse {

    /**
     * Returned by getEntitledPricingPlanId when there is no usable entitlement; the default
     * constructor also stores it.
     */
    public static final int UNAVAILABLE = -1;

    /**
     * Matches each comma in the genre string for getGenre.
     */
    private static final Pattern GENRE_PATTERN = Pattern.compile(",");

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;

    @SerializedName("ImageUrl")
    private String tabletMarqueeImageUrl;

    @SerializedName("DetailImageUrl")
    private String phoneMarqueeImageUrl;

    @SerializedName("MpaaRating")
    private String rating;

    @SerializedName("Studio")
    private String studio;

    @SerializedName("ReleaseDate")
    private DateTime releaseDate;

    @SerializedName("Genre")
    private String genre;

    @SerializedName("People")
    private List<Person> people;

    @SerializedName("DescriptionPlainText")
    private String plainTextDescription;

    @SerializedName("HasClosedCaptioning")
    private boolean closedCaptioned;

    @SerializedName("Is4KSupported")
    private boolean is4KSupported;

    @SerializedName("IsHomePremiere")
    private boolean isHomePremiere;

    @SerializedName("DigitalCodeMessageText")
    private String digitalCodeMessageText;

    @SerializedName("PremierePassMessageText")
    private String premierePassMessageText;

    @SerializedName("IsInUserLocker")
    private boolean inUserLocker;

    @SerializedName("PreviewId")
    private int previewId;

    @SerializedName("RunTime")
    private int runTime;

    @SerializedName("EntitledPricingPlan")
    private ApiPricingPlan entitledPricingPlan;

    @SerializedName("EntitledPricingPlanId")
    private int entitledPricingPlanId;

    @SerializedName("RentPricingPlans")
    private List<ApiPricingPlan> rentPricingPlans;

    @SerializedName("BuyPricingPlans")
    private List<ApiPricingPlan> buyPricingPlans;

    @SerializedName("PreOrderPricingPlans")
    private List<ApiPricingPlan> preOrderPricingPlans;

    @SerializedName("SuggestedProductList")
    private List<SuggestedProduct> suggestedProductList;

    @SerializedName("ProductDetailPageInfoList")
    List<ApiPricingPlan> pdpInfoList;

    @SerializedName("SubItems")
    private String subItemsString;

    @SerializedName("IsWatchlisted")
    private boolean inWatchlist;

    /**
     * Copies each plan list, so a null list throws NullPointerException, and any id other than -1
     * marks the product as in the locker; descriptive fields stay unset, and people and genre
     * remain null.
     */
    public FullProductDetails(ApiPricingPlan entitledPricingPlan,
                              List<ApiPricingPlan> rentPricingPlans, List<ApiPricingPlan> buyPricingPlans,
                              List<ApiPricingPlan> preOrderPricingPlans, int entitledPricingPlanId) {
        super();
        this.entitledPricingPlan = entitledPricingPlan;
        this.rentPricingPlans = new ArrayList<>(rentPricingPlans);
        this.buyPricingPlans = new ArrayList<>(buyPricingPlans);
        this.preOrderPricingPlans = new ArrayList<>(preOrderPricingPlans);
        this.suggestedProductList = new ArrayList<>(0);
        this.entitledPricingPlanId = entitledPricingPlanId;
        if(entitledPricingPlanId != -1){
            inUserLocker = true;
        }
    }

    /**
     * Builds a placeholder with a zeroed SD single plan, empty lists, no entitlement and a fixed
     * sample genre; descriptive fields stay null.
     */
    public FullProductDetails() {
        super();
        entitledPricingPlan = new ApiPricingPlan(0, 0, 0,
                0, 0, false, false,
                ScreenQualityType.SD, PricingPlanType.SINGLE);
        rentPricingPlans = new ArrayList<>(0);
        buyPricingPlans = new ArrayList<>(0);
        preOrderPricingPlans = new ArrayList<>(0);
        suggestedProductList = new ArrayList<>(0);
        entitledPricingPlanId = UNAVAILABLE;
        genre = "Action, Horror, Comedy";
        people = new ArrayList<>(0);
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPreviewId() {
        return previewId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTabletMarqueeImageUrl() {
        return tabletMarqueeImageUrl;
    }

    public String getPhoneMarqueeImageUrl() {
        return phoneMarqueeImageUrl;
    }

    /**
     * Each plan list getter returns a new copy, which throws NullPointerException if
     * deserialization left that list null.
     */
    public List<ApiPricingPlan> getRentPricingPlans() {
        return new ArrayList<>(rentPricingPlans);
    }

    public List<ApiPricingPlan> getBuyPricingPlans() {
        return new ArrayList<>(buyPricingPlans);
    }

    public List<ApiPricingPlan> getPreOrderPricingPlans() {
        return new ArrayList<>(preOrderPricingPlans);
    }

    public int getEntitledPricingPlanId() {
        // Both conditions must hold: with inUserLocker false, or with a negative id such as -5,
        // the result is UNAVAILABLE; an id of 7 with the product in the locker returns 7.
        return entitledPricingPlanId >= 0 && inUserLocker ? entitledPricingPlanId : UNAVAILABLE;
    }

    public String getGenre() {
        // Adds a space after each comma, so Action,Horror becomes Action, Horror; a null genre
        // gives an empty string.
        return genre != null ? GENRE_PATTERN.matcher(genre).replaceAll(", ") : "";
    }

    public String getDirector() {
        // Returns the name of the first person whose role is exactly Director, or an empty string
        // when people is null or no role matches.
        if (people != null) {
            for (Person person : people) {
                if (person.getRole().equals("Director")) {
                    return person.getName();
                }
            }
        }
        return "";
    }

    public String getCast() {
        StringBuilder builder = new StringBuilder();
        if (people != null) {
            // Lists every person regardless of role, separated by commas and closed with a period:
            // people named A and B give A, B. and an empty or null list gives an empty string.
            for (int i = 0; i < people.size(); i++) {
                builder.append(people.get(i).getName());
                if (i < people.size() - 1) {
                    builder.append(", ");
                } else {
                    builder.append('.');
                }
            }
        }
        return builder.toString();
    }

    public String getStudioName() {
        return studio;
    }

    public ApiPricingPlan getEntitledPricingPlan() {
        return entitledPricingPlan;
    }

    public boolean isInUserLocker() {
        return inUserLocker;
    }

    public String getPlainTextDescription() {
        return plainTextDescription;
    }

    public boolean isClosedCaptioned() {
        return closedCaptioned;
    }

    public boolean Is4KSupported() {
        return is4KSupported;
    }

    public boolean IsHomePremiere() {
        return isHomePremiere;
    }

    public String DigitalCodeMessageText() {
        return digitalCodeMessageText;
    }

    public String PremierePassMessageText() {
        return premierePassMessageText;
    }

    public String getRating() {
        return rating;
    }

    public DateTime getReleaseDate() {
        return releaseDate;
    }

    public int getRunTime() {
        return runTime;
    }

    public boolean hasSubItems() {
        // Checked before getSubItems, which needs a non-null string.
        return subItemsString != null && !subItemsString.isEmpty();
    }

    public List<Integer> getSubItems() {
        List<Integer> subItems = new ArrayList<Integer>(1);
        // Without a prior hasSubItems check, a null string throws NullPointerException here; an
        // empty string yields a single empty token, which fails to parse and leaves the list
        // empty.
        String[] tokens = subItemsString.split(",");
        for (String val : tokens) {
            try {
                subItems.add(Integer.valueOf(val));
            } catch (NumberFormatException e) {
                // Stops at the first token that is not a plain integer and keeps the earlier ones:
                // 12,34,x,56 gives [12, 34], and the space in 12, 34 stops parsing after 12.
                break;
            }
        }
        return subItems;
    }

    public List<SuggestedProduct> getSuggestedProductList() {
        // Returns a copy; both constructors start this list empty.
        return new ArrayList<>(suggestedProductList);
    }
}
