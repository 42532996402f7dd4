/*
 * Maps one review to and from a JSON object: a staff name and free-text comment plus twenty-two
 * Integer scores, each bound by @SerializedName to a key of the same spelling. Gson reads and
 * writes the fields directly, so the accessors serve only app code. Every score is boxed, so a key
 * missing from input leaves null, and Gson's default toJson skips null fields, so unset scores are
 * left out of output.
 */
package com.melmerix.photocafe.Models.Responses.CallBack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Review {

    @SerializedName("staffName")
    @Expose
    private String staffName;
    /**
     * Free text; null if absent and omitted from default Gson output while unset.
     */
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Scores run from here to serverGrooming; no range is enforced, so any integer the JSON
     * carries is stored as is.
     */
    @SerializedName("serverAttentive")
    @Expose
    private Integer serverAttentive;
    @SerializedName("serverKnowledgeable")
    @Expose
    private Integer serverKnowledgeable;
    @SerializedName("friendliness")
    @Expose
    private Integer friendliness;
    /**
     * Stored as a plain Integer like the others; no unit or scale is applied in this class.
     */
    @SerializedName("waitingTime")
    @Expose
    private Integer waitingTime;
    @SerializedName("dine")
    @Expose
    private Integer dine;
    /**
     * Each score is independent; nothing here totals or averages them.
     */
    @SerializedName("menuEasy")
    @Expose
    private Integer menuEasy;
    @SerializedName("visitMore")
    @Expose
    private Integer visitMore;
    @SerializedName("recommend")
    @Expose
    private Integer recommend;
    @SerializedName("atmosphere")
    @Expose
    private Integer atmosphere;
    /**
     * This key is "cleanliness", separate from Rating's "clean" key; the two classes share no
     * code.
     */
    @SerializedName("cleanliness")
    @Expose
    private Integer cleanliness;
    @SerializedName("lighting")
    @Expose
    private Integer lighting;
    @SerializedName("music")
    @Expose
    private Integer music;
    @SerializedName("comfort")
    @Expose
    private Integer comfort;
    @SerializedName("hotAndFresh")
    @Expose
    private Integer hotAndFresh;
    @SerializedName("foodQuality")
    @Expose
    private Integer foodQuality;
    @SerializedName("tasty")
    @Expose
    private Integer tasty;
    @SerializedName("valueForMoney")
    @Expose
    private Integer valueForMoney;
    @SerializedName("foodPresentation")
    @Expose
    private Integer foodPresentation;
    /**
     * The key is spelled "portionOnSize" exactly; a sender using another spelling leaves this
     * null.
     */
    @SerializedName("portionOnSize")
    @Expose
    private Integer portionOnSize;
    @SerializedName("speedOfService")
    @Expose
    private Integer speedOfService;
    @SerializedName("serverAppearance")
    @Expose
    private Integer serverAppearance;
    @SerializedName("serverGrooming")
    @Expose
    private Integer serverGrooming;

    /**
     * Returns the stored reference; null until set or decoded.
     */
    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Boxed result: assigning it to an int when the key was absent throws NullPointerException, so
     * check for null first.
     */
    public Integer getServerAttentive() {
        return serverAttentive;
    }

    /**
     * Accepts null, which clears the score so default Gson output drops the key.
     */
    public void setServerAttentive(Integer serverAttentive) {
        this.serverAttentive = serverAttentive;
    }

    public Integer getServerKnowledgeable() {
        return serverKnowledgeable;
    }

    public void setServerKnowledgeable(Integer serverKnowledgeable) {
        this.serverKnowledgeable = serverKnowledgeable;
    }

    public Integer getFriendliness() {
        return friendliness;
    }

    public void setFriendliness(Integer friendliness) {
        this.friendliness = friendliness;
    }

    public Integer getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(Integer waitingTime) {
        this.waitingTime = waitingTime;
    }

    public Integer getDine() {
        return dine;
    }

    public void setDine(Integer dine) {
        this.dine = dine;
    }

    public Integer getMenuEasy() {
        return menuEasy;
    }

    public void setMenuEasy(Integer menuEasy) {
        this.menuEasy = menuEasy;
    }

    public Integer getVisitMore() {
        return visitMore;
    }

    public void setVisitMore(Integer visitMore) {
        this.visitMore = visitMore;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    /**
     * Reads the atmosphere score as stored, with no conversion.
     */
    public Integer getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(Integer atmosphere) {
        this.atmosphere = atmosphere;
    }

    public Integer getCleanliness() {
        return cleanliness;
    }

    public void setCleanliness(Integer cleanliness) {
        this.cleanliness = cleanliness;
    }

    public Integer getLighting() {
        return lighting;
    }

    public void setLighting(Integer lighting) {
        this.lighting = lighting;
    }

    public Integer getMusic() {
        return music;
    }

    public void setMusic(Integer music) {
        this.music = music;
    }

    public Integer getComfort() {
        return comfort;
    }

    public void setComfort(Integer comfort) {
        this.comfort = comfort;
    }

    public Integer getHotAndFresh() {
        return hotAndFresh;
    }

    public void setHotAndFresh(Integer hotAndFresh) {
        this.hotAndFresh = hotAndFresh;
    }

    /**
     * The same null rule holds for every score getter.
     */
    public Integer getFoodQuality() {
        return foodQuality;
    }

    public void setFoodQuality(Integer foodQuality) {
        this.foodQuality = foodQuality;
    }

    public Integer getTasty() {
        return tasty;
    }

    public void setTasty(Integer tasty) {
        this.tasty = tasty;
    }

    public Integer getValueForMoney() {
        return valueForMoney;
    }

    public void setValueForMoney(Integer valueForMoney) {
        this.valueForMoney = valueForMoney;
    }

    public Integer getFoodPresentation() {
        return foodPresentation;
    }

    public void setFoodPresentation(Integer foodPresentation) {
        this.foodPresentation = foodPresentation;
    }

    public Integer getPortionOnSize() {
        return portionOnSize;
    }

    public void setPortionOnSize(Integer portionOnSize) {
        this.portionOnSize = portionOnSize;
    }

    public Integer getSpeedOfService() {
        return speedOfService;
    }

    public void setSpeedOfService(Integer speedOfService) {
        this.speedOfService = speedOfService;
    }

    public Integer getServerAppearance() {
        return serverAppearance;
    }

    public void setServerAppearance(Integer serverAppearance) {
        this.serverAppearance = serverAppearance;
    }

    public Integer getServerGrooming() {
        return serverGrooming;
    }

    /**
     * Setters store the value as given; nothing here validates or clamps scores.
     */
    public void setServerGrooming(Integer serverGrooming) {
        this.serverGrooming = serverGrooming;
    }
}
