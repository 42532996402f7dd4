/*
 * Shows a review form, gathers its answers into a Review model and sends it through ReviewService.
 * onCreate inflates the layout, looks up the widgets through the find helpers and makes the
 * activity the listener for the submit row and the rating bars. onRatingChanged caches each rating
 * change in an Integer field. A tap on the submit row reads the text inputs and radio buttons,
 * copies in the cached ratings and starts the service with the activity as its delegate. The
 * delegate callbacks hide the loading overlay and show a toast, and on success they also leave the
 * screen.
 */
package com.melmerix.photocafe.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melmerix.photocafe.API.ConnectionDelegates.GeneralDelegation;
import com.melmerix.photocafe.API.ConnectionDelegates.Services.ReviewService;
import com.melmerix.photocafe.Models.Responses.CallBack.Review;
import com.melmerix.photocafe.R;
import com.melmerix.photocafe.Utilities.ModelSave;
import com.melmerix.photocafe.Utilities.SessionManager;
import com.melmerix.photocafe.view.EditTextCustomFont;
import com.melmerix.photocafe.view.RadioButtonCustomFont;
import com.melmerix.photocafe.view.TextViewCustomFont;

import retrofit2.Response;

/**
 * The activity is its own click, rating and GeneralDelegation listener, so user input and the
 * service result all arrive at this one object.
 */
public class ReviewActivity extends AppCompatActivity implements View.OnClickListener, GeneralDelegation, RatingBar.OnRatingBarChangeListener {

    private LinearLayout mainContent, suggestionLayout, submitLayout, qualityLayout, serviceLayout,
            speedLayout, appearanceLayout, groomingLayout, presentationLayout, hotAndFreshLayout,
            atmosLayout, cleanLayout, decorLayout, staffLayout, valueLayout, portionLayout;
    private EditTextCustomFont reviewMsg, staffName;
    private RadioButtonCustomFont yesQues1, yesQues2, yesQues3, yesQues6, yesQues7, noQues1, noQues2, noQues3,
            noQues6, noQues7, time1, time2, time3, duration1, duration2, duration3, duration4, option1, option2,
            option3, option4, option5;
    /**
     * Each bar has a matching Integer rate field below, which onRatingChanged fills when that bar
     * changes.
     */
    private RatingBar atmosBar, cleanBar, lightningBar, musicBar, comfortBar, hotAndFreshBar, qualityBar, tastyBar,
            valueBar, presentationBar, portionBar, speedBar, appearanceBar, groomingBar;
    private TextViewCustomFont review, general, ques1, ques2, ques3, ques4, ques5, ques6, ques7, ques8,ques9, food,
            service, ques11, atmosText, cleanText, lightningTxt, musicText, comfortText, hotAndFreshTxt,
            qualityText, tastyTxt, valueText, presentationText, portionText, speedText, appearanceText, groomingTxt, generalComment;
    private RadioGroup ques1Group, ques2Group, ques3Group, ques4Group, ques5Group, ques6Group, ques7Group, ques8Group;

    /**
     * These are boxed Integers, so a bar the user never touched stays null. onClick passes them to
     * the Review setters as they are, so each unrated aspect reaches the model as null.
     */
    private Integer atmosRate, cleanRate, lightRate, mmusicRate, comfortRate, hotRate, qualityRate, tastyRate,
            valueRate, presentationRate, portionRate, speedRate, appearanceRate, groomingRate;

    private ReviewService reviewService;
    private SessionManager sessionManager;
    /**
     * A new Review is built on every submit tap, so nothing from an earlier attempt carries over
     * except what is still shown in the widgets.
     */
    private Review reviewModel;

    /**
     * This overlay is shown while a submission is running and is hidden again by both delegate
     * callbacks.
     */
    private RelativeLayout loadingLayout;

    /**
     * Looks up the question widgets, text inputs, submit row and overlay from activity_review. It
     * must run after setContentView; before that findViewById returns null and every field would
     * stay null.
     */
    private void findViews() {
        mainContent = (LinearLayout) findViewById(R.id.main_content);
        review = (TextViewCustomFont) findViewById(R.id.review);
        general = (TextViewCustomFont) findViewById(R.id.general);
        ques1 = (TextViewCustomFont) findViewById(R.id.ques1);
        ques1Group = (RadioGroup) findViewById(R.id.ques1_group);
        yesQues1 = (RadioButtonCustomFont) findViewById(R.id.yes_ques1);
        noQues1 = (RadioButtonCustomFont) findViewById(R.id.no_ques1);
        ques2 = (TextViewCustomFont) findViewById(R.id.ques2);
        ques2Group = (RadioGroup) findViewById(R.id.ques2_group);
        yesQues2 = (RadioButtonCustomFont) findViewById(R.id.yes_ques2);
        noQues2 = (RadioButtonCustomFont) findViewById(R.id.no_ques2);
        ques3 = (TextViewCustomFont) findViewById(R.id.ques3);
        ques3Group = (RadioGroup) findViewById(R.id.ques3_group);
        yesQues3 = (RadioButtonCustomFont) findViewById(R.id.yes_ques3);
        noQues3 = (RadioButtonCustomFont) findViewById(R.id.no_ques3);
        ques4 = (TextViewCustomFont) findViewById(R.id.ques4);
        ques4Group = (RadioGroup) findViewById(R.id.ques4_group);
        time1 = (RadioButtonCustomFont) findViewById(R.id.time1);
        time2 = (RadioButtonCustomFont) findViewById(R.id.time2);
        time3 = (RadioButtonCustomFont) findViewById(R.id.time3);
        ques5 = (TextViewCustomFont) findViewById(R.id.ques5);
        ques5Group = (RadioGroup) findViewById(R.id.ques5_group);
        duration1 = (RadioButtonCustomFont) findViewById(R.id.duration1);
        duration2 = (RadioButtonCustomFont) findViewById(R.id.duration2);
        duration3 = (RadioButtonCustomFont) findViewById(R.id.duration3);
        duration4 = (RadioButtonCustomFont) findViewById(R.id.duration4);
        ques6 = (TextViewCustomFont) findViewById(R.id.ques6);
        ques6Group = (RadioGroup) findViewById(R.id.ques6_group);
        yesQues6 = (RadioButtonCustomFont) findViewById(R.id.yes_ques6);
        noQues6 = (RadioButtonCustomFont) findViewById(R.id.no_ques6);
        ques7 = (TextViewCustomFont) findViewById(R.id.ques7);
        ques7Group = (RadioGroup) findViewById(R.id.ques7_group);
        yesQues7 = (RadioButtonCustomFont) findViewById(R.id.yes_ques7);
        noQues7 = (RadioButtonCustomFont) findViewById(R.id.no_ques7);
        ques8 = (TextViewCustomFont) findViewById(R.id.ques8);
        ques8Group = (RadioGroup) findViewById(R.id.ques8_group);
        option1 = (RadioButtonCustomFont) findViewById(R.id.option1);
        option2 = (RadioButtonCustomFont) findViewById(R.id.option2);
        option3 = (RadioButtonCustomFont) findViewById(R.id.option3);
        option4 = (RadioButtonCustomFont) findViewById(R.id.option4);
        option5 = (RadioButtonCustomFont) findViewById(R.id.option5);
        ques9 = (TextViewCustomFont) findViewById(R.id.ques9);
        food = (TextViewCustomFont) findViewById(R.id.food);
        service = (TextViewCustomFont) findViewById(R.id.service);
        ques11 = (TextViewCustomFont) findViewById(R.id.ques11);
        suggestionLayout = (LinearLayout) findViewById(R.id.suggestion_layout);
        generalComment = (TextViewCustomFont) findViewById(R.id.general_comment);
        reviewMsg = (EditTextCustomFont) findViewById(R.id.review_msg);
        submitLayout = (LinearLayout) findViewById(R.id.submit_layout);
        staffName = (EditTextCustomFont) findViewById(R.id.staffName);

        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

        // Only the submit row gets a click listener; the radio buttons are not observed and are
        // read once, at submit time.
        submitLayout.setOnClickListener(this);
    }

    /**
     * Looks up the atmosphere rating bars and their labels. The bars must be set here before
     * onCreate attaches the rating listener, or they are skipped there.
     */
    private void findAtmosphereViews() {
        atmosLayout = (LinearLayout) findViewById(R.id.atmos_layout);
        atmosText = (TextViewCustomFont) findViewById(R.id.atmos_text);
        atmosBar = (RatingBar) findViewById(R.id.atmos_bar);
        decorLayout = (LinearLayout) findViewById(R.id.decor_layout);
        cleanText = (TextViewCustomFont) findViewById(R.id.clean_text);
        cleanBar = (RatingBar) findViewById(R.id.clean_bar);
        serviceLayout = (LinearLayout) findViewById(R.id.service_layout);
        lightningTxt = (TextViewCustomFont) findViewById(R.id.lightning_txt);
        lightningBar = (RatingBar) findViewById(R.id.lightning_bar);
        staffLayout = (LinearLayout) findViewById(R.id.staff_layout);
        musicText = (TextViewCustomFont) findViewById(R.id.music_text);
        musicBar = (RatingBar) findViewById(R.id.music_bar);
        cleanLayout = (LinearLayout) findViewById(R.id.clean_layout);
        comfortText = (TextViewCustomFont) findViewById(R.id.comfort_text);
        comfortBar = (RatingBar) findViewById(R.id.comfort_bar);

    }

    /**
     * Looks up the food rating bars and their labels, which onCreate later wires to
     * onRatingChanged.
     */
    private void findFoodViews() {
        hotAndFreshLayout = (LinearLayout) findViewById(R.id.hot_and_fresh_layout);
        hotAndFreshTxt = (TextViewCustomFont) findViewById(R.id.hot_and_fresh_txt);
        hotAndFreshBar = (RatingBar) findViewById(R.id.hot_and_fresh_bar);
        qualityLayout = (LinearLayout) findViewById(R.id.quality_layout);
        qualityText = (TextViewCustomFont) findViewById(R.id.quality_text);
        qualityBar = (RatingBar) findViewById(R.id.quality_bar);
        serviceLayout = (LinearLayout) findViewById(R.id.service_layout);
        tastyTxt = (TextViewCustomFont) findViewById(R.id.tasty_txt);
        tastyBar = (RatingBar) findViewById(R.id.tasty_bar);
        valueLayout = (LinearLayout) findViewById(R.id.value_layout);
        valueText = (TextViewCustomFont) findViewById(R.id.value_text);
        valueBar = (RatingBar) findViewById(R.id.value_bar);
        presentationLayout = (LinearLayout) findViewById(R.id.presentation_layout);
        presentationText = (TextViewCustomFont) findViewById(R.id.presentation_text);
        presentationBar = (RatingBar) findViewById(R.id.presentation_bar);
        portionLayout = (LinearLayout) findViewById(R.id.portion_layout);
        portionText = (TextViewCustomFont) findViewById(R.id.portion_text);
        portionBar = (RatingBar) findViewById(R.id.portion_bar);

    }

    /**
     * Looks up the three service rating bars and their labels in the same way.
     */
    private void findServiceViews() {
        speedLayout = (LinearLayout) findViewById(R.id.speed_layout);
        speedText = (TextViewCustomFont) findViewById(R.id.speed_text);
        speedBar = (RatingBar) findViewById(R.id.speed_bar);
        appearanceLayout = (LinearLayout) findViewById(R.id.appearance_layout);
        appearanceText = (TextViewCustomFont) findViewById(R.id.appearance_text);
        appearanceBar = (RatingBar) findViewById(R.id.appearance_bar);
        groomingLayout = (LinearLayout) findViewById(R.id.grooming_layout);
        groomingTxt = (TextViewCustomFont) findViewById(R.id.grooming_txt);
        groomingBar = (RatingBar) findViewById(R.id.grooming_bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        ModelSave.setOrientation(this);
        // The four lookups follow setContentView so the ids resolve against the inflated layout,
        // and they come before the listener loop, which needs the bar fields.
        findViews();
        findAtmosphereViews();
        findFoodViews();
        findServiceViews();
        // register for rating changes so the chosen ratings are stored and submitted
        for (RatingBar bar : new RatingBar[]{atmosBar, cleanBar, lightningBar, musicBar, comfortBar, hotAndFreshBar,
                qualityBar, tastyBar, valueBar, presentationBar, portionBar, speedBar, appearanceBar, groomingBar}) {
            // findViewById returns null for an id missing from the inflated layout, so a missing
            // bar is skipped here instead of throwing a NullPointerException.
            if (bar != null) {
                bar.setOnRatingBarChangeListener(this);
            }
        }
        // The session manager is created here so it exists before any submit tap, which hands it
        // to ReviewService.
        sessionManager = new SessionManager(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit row is registered with this listener, so this identity check selects
        // that view.
        if (v == submitLayout) {
            // The overlay goes up before the request starts, and only onSuccess or onFailure take
            // it down again.
            loadingLayout.setVisibility(View.VISIBLE);
            reviewModel = new Review();
            // An untouched text input is sent as an empty string rather than being left out.
            reviewModel.setStaffName(staffName.getText().toString());
            reviewModel.setComment(reviewMsg.getText().toString());
            // Yes/no questions are coded 1 for yes and 2 for no. If neither button is checked, no
            // setter is called and the Review keeps its own default for that answer.
            if (yesQues1.isChecked()) {
                reviewModel.setServerAttentive(1);
            } else if (noQues1.isChecked()) {
                reviewModel.setServerAttentive(2);
            }
            if (yesQues2.isChecked()) {
                reviewModel.setServerKnowledgeable(1);
            } else if (noQues2.isChecked()) {
                reviewModel.setServerKnowledgeable(2);
            }
            if (yesQues3.isChecked()) {
                reviewModel.setFriendliness(1);
            } else if (noQues3.isChecked()) {
                reviewModel.setFriendliness(2);
            }
            // Multi-choice answers use the 1-based position of the checked button; for example,
            // time3 checked gives waiting time 3. The else-if chain takes the first checked button
            // in order.
            if (time1.isChecked()) {
                reviewModel.setWaitingTime(1);
            } else if (time2.isChecked()) {
                reviewModel.setWaitingTime(2);
            } else if (time3.isChecked()) {
                reviewModel.setWaitingTime(3);
            }
            // The same position coding gives 1 to 4 for the dining duration, so duration2 checked
            // sends 2.
            if (duration1.isChecked()) {
                reviewModel.setDine(1);
            } else if (duration2.isChecked()) {
                reviewModel.setDine(2);
            } else if (duration3.isChecked()) {
                reviewModel.setDine(3);
            } else if (duration4.isChecked()) {
                reviewModel.setDine(4);
            }
            if (yesQues6.isChecked()) {
                reviewModel.setMenuEasy(1);
            } else if (noQues6.isChecked()) {
                reviewModel.setMenuEasy(2);
            }
            if (yesQues7.isChecked()) {
                reviewModel.setVisitMore(1);
            } else if (noQues7.isChecked()) {
                reviewModel.setVisitMore(2);
            }
            // The recommendation scale runs from 1 to 5 by option position; for example, option4
            // checked sends 4, and no checked option leaves the setter uncalled.
            if (option1.isChecked()) {
                reviewModel.setRecommend(1);
            } else if (option2.isChecked()) {
                reviewModel.setRecommend(2);
            }else if (option3.isChecked()) {
                reviewModel.setRecommend(3);
            }else if (option4.isChecked()) {
                reviewModel.setRecommend(4);
            }else if (option5.isChecked()) {
                reviewModel.setRecommend(5);
            }

            // The cached ratings are copied in here. An aspect whose bar never fired
            // onRatingChanged passes null, because nothing else assigns these fields.
            reviewModel.setAtmosphere(atmosRate);
            reviewModel.setCleanliness(cleanRate);
            reviewModel.setLighting(lightRate);
            reviewModel.setMusic(mmusicRate);
            reviewModel.setComfort(comfortRate);
            reviewModel.setHotAndFresh(hotRate);
            reviewModel.setFoodQuality(qualityRate);
            reviewModel.setTasty(tastyRate);
            reviewModel.setValueForMoney(valueRate);
            reviewModel.setFoodPresentation(presentationRate);
            reviewModel.setPortionOnSize(portionRate);
            reviewModel.setSpeedOfService(speedRate);
            reviewModel.setServerAppearance(appearanceRate);
            reviewModel.setServerGrooming(groomingRate);

            // A new service is built on each tap with this activity as the GeneralDelegation,
            // whose onSuccess and onFailure methods below end the submission.
            reviewService = new ReviewService(this, sessionManager, reviewModel);
            reviewService.execute();
        }
    }

    /**
     * Finds the changed bar by identity and stores its rating cut down to an int, so 3.5 stars
     * becomes 3 and 0.5 becomes 0. fromUser is not checked, so changes made in code are stored as
     * well.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (ratingBar == atmosBar) {
            // getRating returns the same value as the rating parameter, so either one gives the
            // stored number.
            atmosRate = (int) ratingBar.getRating();
        } else if (ratingBar == cleanBar) {
            cleanRate = (int) ratingBar.getRating();
        } else if (ratingBar == lightningBar) {
            lightRate = (int) ratingBar.getRating();
        } else if (ratingBar == musicBar) {
            mmusicRate = (int) ratingBar.getRating();
        } else if (ratingBar == comfortBar) {
            comfortRate = (int) ratingBar.getRating();
        } else if (ratingBar == hotAndFreshBar) {
            hotRate = (int) ratingBar.getRating();
        } else if (ratingBar == qualityBar) {
            qualityRate = (int) ratingBar.getRating();
        } else if (ratingBar == valueBar) {
            valueRate = (int) ratingBar.getRating();
        } else if (ratingBar == tastyBar) {
            tastyRate = (int) ratingBar.getRating();
        } else if (ratingBar == presentationBar) {
            presentationRate = (int) ratingBar.getRating();
        } else if (ratingBar == portionBar) {
            portionRate = (int) ratingBar.getRating();
        } else if (ratingBar == speedBar) {
            speedRate = (int) ratingBar.getRating();
        } else if (ratingBar == appearanceBar) {
            appearanceRate = (int) ratingBar.getRating();
        } else if (ratingBar == groomingBar) {
            groomingRate = (int) ratingBar.getRating();
        }
    }

    /**
     * The response is not inspected; any call to this callback counts as success.
     */
    @Override
    public void onSuccess(Response response) {
        /* this is the onSucess method of the delegation */
        loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this, "Review has been submitted successfully", Toast.LENGTH_SHORT).show();
        // onBackPressed is not overridden here, so it finishes the activity and returns to the
        // previous screen.
        onBackPressed();
    }

    @Override
    public void onFailure(Response response) {
        // The answers stay on screen, so the user can submit again.
        loadingLayout.setVisibility(View.GONE);
        // The response is not read, so every failure shows this same message. A later tap builds a
        // fresh Review from the widgets as they are then.
        Toast.makeText(this, "Review could not be submitted, try again", Toast.LENGTH_SHORT).show();
    }

}
