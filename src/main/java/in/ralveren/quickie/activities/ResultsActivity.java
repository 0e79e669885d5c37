package in.ralveren.quickie.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import in.ralveren.quickie.R;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.d.AppSettings;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.achievements.GameProgress;
import in.ralveren.quickie.utils.Animations;
import in.ralveren.quickie.utils.MusicManager;
import in.ralveren.quickie.utils.ReleaseOnCompletionListener;
import in.ralveren.quickie.models.Answer;
import in.ralveren.quickie.models.Question;
import in.ralveren.quickie.models.Record;
import in.ralveren.quickie.models.Score;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ResultsActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Raw lists, so every element is cast at the point of use.
	 */
	ArrayList questions, answers, points;
	int score, totalQuestions, correctCount, timeMillis;
	TextView messageView, scoreView, correctView, timeView;
	CircularProgressBar correctProgress, timeProgress, scoreProgress;
	Button playMoreButton, backButton;
	String playerId, dateTime;
	DatabaseHelper database;
	GameProgress progress;
	AppSettings settings;

	private boolean resolvingError = false;
	private GoogleApiClient apiClient;
	private boolean canResolveError = true;
	boolean firstLaunch = true;

	/**
	 * Category 1 to 10 picks one low-tier achievement and marks it pending (0). Any other value
	 * does nothing.
	 */
	private void markLowTierAchievement(int category) {
		switch (category) {
			case 1:
				progress.knowledgeable(0);
				break;
			case 2:
				progress.warrior(0);
				break;
			case 3:
				progress.researcher(0);
				break;
			case 4:
				progress.homoSapien(0);
				break;
			case 5:
				progress.techie(0);
				break;
			case 6:
				progress.informedCitizen(0);
				break;
			case 7:
				progress.beginner(0);
				break;
			case 8:
				progress.wellAware(0);
				break;
			case 9:
				progress.popular(0);
				break;
			case 10:
				progress.rookie(0);
				break;
		}
	}

	/**
	 * Same mapping as the low tier, for the mid-tier achievement of each category.
	 */
	private void markMidTierAchievement(int category) {
		switch (category) {
			case 1:
				progress.cognizant(0);
				break;
			case 2:
				progress.soldier(0);
				break;
			case 3:
				progress.technophile(0);
				break;
			case 4:
				progress.earthomaniac(0);
				break;
			case 5:
				progress.automator(0);
				break;
			case 6:
				progress.promisingProspect(0);
				break;
			case 7:
				progress.fictioneer(0);
				break;
			case 8:
				progress.analyst(0);
				break;
			case 9:
				progress.page3(0);
				break;
			case 10:
				progress.entrepreneur(0);
				break;
		}
	}

	/**
	 * Same mapping as the low tier, for the top-tier achievement of each category.
	 */
	private void markTopTierAchievement(int category) {
		switch (category) {
			case 1:
				progress.omniscient(0);
				break;
			case 2:
				progress.crusader(0);
				break;
			case 3:
				progress.scientist(0);
				break;
			case 4:
				progress.galaxian(0);
				break;
			case 5:
				progress.technoventor(0);
				break;
			case 6:
				progress.accreditedAmbassador(0);
				break;
			case 7:
				progress.novelist(0);
				break;
			case 8:
				progress.economist(0);
				break;
			case 9:
				progress.celebrity(0);
				break;
			case 10:
				progress.tycoon(0);
				break;
		}
	}

	private void initViews() {
		// Loads the appropriate background theme according to the question category
		int category = ((Question) questions.get(0)).getCategoryId();
		switch (category) {
			case 1:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.basic_bg);
				break;
			case 2:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.history_bg);
				break;
			case 3:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.science_bg);
				break;
			case 4:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.geography_bg);
				break;
			case 5:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.computer_bg);
				break;
			case 6:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.politics_bg);
				break;
			case 7:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.literature_bg);
				break;
			case 8:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.economics_bg);
				break;
			case 9:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.famous_bg);
				break;
			case 10:
				findViewById(R.id.result_bg).setBackgroundResource(R.drawable.startup_bg);
				break;
		}
		// Initialize views
		messageView = (TextView) findViewById(R.id.tvScoreMessage);
		scoreView = (TextView) findViewById(R.id.tvScoreValue);
		timeView = (TextView) findViewById(R.id.tvTimeValue);
		correctView = (TextView) findViewById(R.id.tvCorrectValue);
		playMoreButton = (Button) findViewById(R.id.bPlayMore);
		// A null transformation drops the button's default all-caps styling, so the label shows as
		// written.
		playMoreButton.setTransformationMethod(null);
		playMoreButton.setOnClickListener(new ResultsToLevelListener(this));
		Animations.fadeIn(1500, playMoreButton);
		backButton = (Button) findViewById(R.id.bBackToCategories);
		backButton.setTransformationMethod(null);
		backButton.setOnClickListener(new ResultsToCategoryListener(this));
		Animations.fadeIn(1500, backButton);
		// Initialize progress views
		correctProgress = (CircularProgressBar) findViewById(R.id.CorrectProgress);
		timeProgress = (CircularProgressBar) findViewById(R.id.TimeProgress);
		scoreProgress = (CircularProgressBar) findViewById(R.id.ScoreProgress);
		// Initialize circular progress views with 0%
		correctProgress.setProgress(0);
		correctProgress.setColor(ContextCompat.getColor(this, R.color.text_color));
		correctProgress.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_color));
		timeProgress.setProgress(0);
		timeProgress.setColor(ContextCompat.getColor(this, R.color.text_color));
		timeProgress.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_color));
		scoreProgress.setProgress(0);
		scoreProgress.setColor(ContextCompat.getColor(this, R.color.text_color));
		scoreProgress.setBackgroundColor(ContextCompat.getColor(this, R.color.divider_color));
		// Typeface application comes last after all the views are initialized
		applyTypefaces();
	}

	private void applyTypefaces() {
		playMoreButton.setTypeface(FontLoader.getTypeface(this, 1));
		backButton.setTypeface(FontLoader.getTypeface(this, 1));
		((TextView) findViewById(R.id.tvCorrect)).setTypeface(FontLoader.getTypeface(this, 6));
		((TextView) findViewById(R.id.tvTime)).setTypeface(FontLoader.getTypeface(this, 6));
		((TextView) findViewById(R.id.tvScore)).setTypeface(FontLoader.getTypeface(this, 6));
		scoreView.setTypeface(FontLoader.getTypeface(this, 6));
		// These zeros are the starting values that showResults reads back with Integer.parseInt,
		// so they must stay plain integers or parsing throws.
		scoreView.setText("0");
		timeView.setTypeface(FontLoader.getTypeface(this, 6));
		timeView.setText("0");
		correctView.setTypeface(FontLoader.getTypeface(this, 6));
		correctView.setText("0");
		messageView.setTypeface(FontLoader.getTypeface(this, 5));
	}

	private void showResults() {
		//Animate values
		Animations.animateTextValue(Integer.parseInt(scoreView.getText().toString()), score, scoreView);
		Animations.animateTextValue(Integer.parseInt(correctView.getText().toString()), correctCount, correctView);
		Animations.animateTextValue(Integer.parseInt(timeView.getText().toString()), timeMillis / 1000, timeView);
		// Show congratulation message based on total score
		if (score >= 2500) {
			messageView.setText("Excellent!");
		} else if (score >= 2000) {
			messageView.setText("Great!");
		} else if (score >= 1500) {
			messageView.setText("Good!");
		} else if (score >= 1000) {
			messageView.setText("Not so bad!");
		} else if (score >= 500) {
			messageView.setText("Can do better!");
		} else {
			messageView.setText("Try Again!");
		}
		//Pulse message
		Animations.pulse(messageView);
		//Animate progress views
		correctProgress.setProgressWithAnimation((correctCount * 100) / totalQuestions);
		// Time is scaled against 300 seconds with integer division. For example, 95000 ms becomes
		// 95 s, then 9500 / 300 = 31. Totals over 300 s go past 100.
		timeProgress.setProgressWithAnimation(((timeMillis / 1000) * 100) / 300);
		// Score is scaled against 3000. For example, 2750 gives 275000 / 3000 = 91, truncated.
		scoreProgress.setProgressWithAnimation((score * 100) / 3000);
	}

	//Saves the game record to the database
	private void saveRecord() {
		// Uses the device's default locale and time zone, with a 24-hour clock.
		DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		// Also kept in the playerId field.
		playerId = AppSettings.getInstance(getApplicationContext()).getPlayerId();
		dateTime = format.format(date);
		Record record = new Record(totalQuestions, correctCount, timeMillis, playerId, dateTime);
		database.insertRecord(record);
	}

	/**
	 * Loops over the size of questions but reads from answers, so answers must hold at least as
	 * many items as questions. Both must be non-empty, because index 0 is read to unlock the
	 * level.
	 */
	private void processAnswers() {
		// Store the answers locally and unlock the level if all of them are correct
		boolean correct = true;
		for (int i = 0; i < questions.size(); i++) {
			database.updateAnswerCorrect((Answer) answers.get(i));
			if (((Answer) answers.get(i)).getCorrect() == 1) {
				// Count the correctly answered questions
				correctCount++;
			} else {
				correct = false;
			}
		}
		// The next level unlocks only when every answer in the loop counted as correct.
		if (correct) {
			database.unlockLevel(
					((Answer) answers.get(0)).getCategoryId(),
					((Answer) answers.get(0)).getLevelId());
		}
		// Fixed at 10 whatever the list size, and used as the divisor in showResults.
		totalQuestions = 10;
		for (int i = 0; i < questions.size(); i++) {
			// Adds onto the field, so this method must run only once per activity instance, or
			// time and correctCount double up.
			timeMillis += (int) ((Answer) answers.get(i)).getTimeTaken();
		}
	}

	private boolean isSignedIn() {
		return apiClient != null && apiClient.isConnected();
	}

	private void playAchievementSound() {
		if (!settings.isMuted()) {
			// Plays the achievement sound
			MediaPlayer player = MediaPlayer.create(this, R.raw.tada_achievement);
			//Sets the volume based on player settings
			float volume = settings.getVolume();

			// Maps the volume setting v to 1 - ln(100 - v) / ln(100), the curve the music gets:
			// v = 0 gives 0.0, v = 90 gives 0.5 (1 - ln 10 / ln 100), v = 99 gives 1.0. The
			// argument must stay above zero, so v must be below 100.
			float level = 1 - (float) (Math.log(100 - volume) / Math.log(100));
			Log.d("Volume", "" + volume);
			Log.d("Log Volume", "" + level);

			player.setVolume(level, level);
			player.setOnCompletionListener(new ReleaseOnCompletionListener());
			player.start();
		}
	}

	/**
	 * Setting a flag to 0 marks the achievement as pending. unlockAchievements unlocks every flag
	 * still at 0 and then sets it to 1.
	 */
	void updateAchievementProgress() {
		// Mark achievements as pending unlock based on data
		int category = ((Question) questions.get(0)).getCategoryId();
		int level = ((Question) questions.get(0)).getLevelId();

		if (correctCount == 0) {
			progress.lolUnexpected(0);
		} else {
			if (correctCount >= 1) {
				progress.survivor(0);
			}
			if (correctCount == 10) {
				progress.proficient(0);
				// The level picks the tier: 9 is top, 6 is mid, 3 is low. Any other level marks
				// no category achievement, even with all 10 correct.
				if (level == 9) {
					markTopTierAchievement(category);
				} else if (level == 6) {
					markMidTierAchievement(category);
				} else if (level == 3) {
					markLowTierAchievement(category);
				}
			}
		}

		boolean clearedAllLevels = true;

		// Categories 1 to 10 are checked. A single category whose max cleared level is 1 stops the
		// loop and withholds quizHunter.
		for (int i = 1; i <= 10; i++) {
			int levelStatus = database.getMaxClearedLevel(i);
			if (levelStatus == 1) {
				clearedAllLevels = false;
				break;
			}
		}
		if (clearedAllLevels) {
			progress.quizHunter(0);
		}
	}

	/**
	 * Does nothing unless connected. onConnected calls this again once the client connects in
	 * onStart, so pending flags are unlocked then.
	 */
	void unlockAchievements() {
		if (isSignedIn()) {
			if (progress.survivor() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_survivor));
				// Update achievement data on local save
				progress.survivor(1);
				// Play sound
				playAchievementSound();
			}
			if (progress.lolUnexpected() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_lol__that_was_unexpected));
				// Update achievement data on local save
				progress.lolUnexpected(1);
				// Play sound
				playAchievementSound();
			}
			if (progress.proficient() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_proficient));
				// Update achievement data on local save
				progress.proficient(1);
				// Play sound
				playAchievementSound();
			}
			if (progress.quizHunter() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_quiz_hunter));
				// Update achievement data on local save
				progress.quizHunter(1);
				// Play sound
				playAchievementSound();
			}

			// Check if a higher achievement is not unlocked before unlocking a particular achievement.
			if (progress.omniscient() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_omniscient));
				// Update achievement data on local save
				progress.omniscient(1);
				// Play sound
				playAchievementSound();
			} else if (progress.cognizant() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_cognizant));
				// Update achievement data on local save
				progress.cognizant(1);
				// Play sound
				playAchievementSound();
			} else if (progress.knowledgeable() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_knowledgeable));
				// Update achievement data on local save
				progress.knowledgeable(1);
				// Play sound
				playAchievementSound();
			}

			// Same three-tier chain as above, per category. The higher tier is checked first, so
			// at most one of these three is unlocked per call.
			if (progress.crusader() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_crusader));
				// Update achievement data on local save
				progress.crusader(1);
				// Play sound
				playAchievementSound();
			} else if (progress.soldier() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_soldier));
				// Update achievement data on local save
				progress.soldier(1);
				// Play sound
				playAchievementSound();
			} else if (progress.warrior() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_warrior));
				// Update achievement data on local save
				progress.warrior(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.scientist() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_scientist));
				// Update achievement data on local save
				progress.scientist(1);
				// Play sound
				playAchievementSound();
			} else if (progress.technophile() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_technophile));
				// Update achievement data on local save
				progress.technophile(1);
				// Play sound
				playAchievementSound();
			} else if (progress.researcher() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_researcher));
				// Update achievement data on local save
				progress.researcher(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.galaxian() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_galaxian));
				// Update achievement data on local save
				progress.galaxian(1);
				// Play sound
				playAchievementSound();
			} else if (progress.earthomaniac() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_earthomaniac));
				// Update achievement data on local save
				progress.earthomaniac(1);
				// Play sound
				playAchievementSound();
			} else if (progress.homoSapien() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_homo_sapien));
				// Update achievement data on local save
				progress.homoSapien(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.technoventor() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_technoventor));
				// Update achievement data on local save
				progress.technoventor(1);
				// Play sound
				playAchievementSound();
			} else if (progress.automator() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_automator));
				// Update achievement data on local save
				progress.automator(1);
				// Play sound
				playAchievementSound();
			} else if (progress.techie() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_techie));
				// Update achievement data on local save
				progress.techie(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.accreditedAmbassador() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_accredited_ambassador));
				// Update achievement data on local save
				progress.accreditedAmbassador(1);
				// Play sound
				playAchievementSound();
			} else if (progress.promisingProspect() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_promising_prospect));
				// Update achievement data on local save
				progress.promisingProspect(1);
				// Play sound
				playAchievementSound();
			} else if (progress.informedCitizen() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_informed_citizen));
				// Update achievement data on local save
				progress.informedCitizen(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.novelist() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_novelist));
				// Update achievement data on local save
				progress.novelist(1);
				// Play sound
				playAchievementSound();
			} else if (progress.fictioneer() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_fictioneer));
				// Update achievement data on local save
				progress.fictioneer(1);
				// Play sound
				playAchievementSound();
			} else if (progress.beginner() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_beginner));
				// Update achievement data on local save
				progress.beginner(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.economist() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_economist));
				// Update achievement data on local save
				progress.economist(1);
				// Play sound
				playAchievementSound();
			} else if (progress.analyst() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_analyst));
				// Update achievement data on local save
				progress.analyst(1);
				// Play sound
				playAchievementSound();
			} else if (progress.wellAware() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_well_aware));
				// Update achievement data on local save
				progress.wellAware(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.celebrity() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_celebrity));
				// Update achievement data on local save
				progress.celebrity(1);
				// Play sound
				playAchievementSound();
			} else if (progress.page3() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_page_3));
				// Update achievement data on local save
				progress.page3(1);
				// Play sound
				playAchievementSound();
			} else if (progress.popular() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_popular));
				// Update achievement data on local save
				progress.popular(1);
				// Play sound
				playAchievementSound();
			}

			if (progress.tycoon() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_tycoon));
				// Update achievement data on local save
				progress.tycoon(1);
				// Play sound
				playAchievementSound();
			} else if (progress.entrepreneur() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_entrepreneur));
				// Update achievement data on local save
				progress.entrepreneur(1);
				// Play sound
				playAchievementSound();
			} else if (progress.rookie() == 0) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_rookie));
				// Update achievement data on local save
				progress.rookie(1);
				// Play sound
				playAchievementSound();
			}

			// Each threshold that the total has reached unlocks its tier once; the tier's flag
			// then skips it on later calls.
			if (progress.totalScore() >= 50000 && progress.expert() != 1) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_expert));
				// Update achievement data on local save
				progress.expert(1);
				// Play sound
				playAchievementSound();
			}
			if (progress.totalScore() >= 10000 && progress.talented() != 1) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_talented));
				// Update achievement data on local save
				progress.talented(1);
				// Play sound
				playAchievementSound();
			}
			if (progress.totalScore() >= 1000 && progress.enthusiast() != 1) {
				// Unlock the achievement
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_enthusiast));
				// Update achievement data on local save
				progress.enthusiast(1);
				// Play sound
				playAchievementSound();
			}

		}
	}

	/**
	 * Reads totals back from the database. It must run after updateScore in onCreate so that this
	 * level's score is included. A category outside 1 to 10 updates only the overall total.
	 */
	void updatePoints() {
		// Update user points locally
		int category = ((Question) questions.get(0)).getCategoryId();
		progress.totalScore(database.getTotalPoints());

		switch (category) {
			case 1:
				progress.basicGkPoints(database.getCategoryTotalPoints(category));
				break;
			case 2:
				progress.historyPoints(database.getCategoryTotalPoints(category));
				break;
			case 3:
				progress.sciencePoints(database.getCategoryTotalPoints(category));
				break;
			case 4:
				progress.geographyPoints(database.getCategoryTotalPoints(category));
				break;
			case 5:
				progress.technologyPoints(database.getCategoryTotalPoints(category));
				break;
			case 6:
				progress.politicsPoints(database.getCategoryTotalPoints(category));
				break;
			case 7:
				progress.literaturePoints(database.getCategoryTotalPoints(category));
				break;
			case 8:
				progress.economicsPoints(database.getCategoryTotalPoints(category));
				break;
			case 9:
				progress.famousPoints(database.getCategoryTotalPoints(category));
				break;
			case 10:
				progress.startupPoints(database.getCategoryTotalPoints(category));
				break;
		}
	}

	/**
	 * Submits only while connected. onConnected calls this again, so the scores are posted once the
	 * client connects in onStart.
	 */
	void submitScores() {
		if (isSignedIn()) {
			Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_quizy), progress.totalScore());
			int category = ((Question) questions.get(0)).getCategoryId();
			switch (category) {
				case 1:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_basic_gk), progress.basicGkPoints());
					break;
				case 2:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_history), progress.historyPoints());
					break;
				case 3:

					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_science), progress.sciencePoints());
					break;
				case 4:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_geography), progress.geographyPoints());
					break;
				case 5:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_technology), progress.technologyPoints());
					break;
				case 6:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_politics), progress.politicsPoints());
					break;
				case 7:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_literature), progress.literaturePoints());
					break;
				case 8:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_economics), progress.economicsPoints());
					break;
				case 9:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_famous), progress.famousPoints());
					break;
				case 10:
					Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_startup), progress.startupPoints());
					break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 9001 must match the request code passed to resolveConnectionFailure in
		// onConnectionFailed.
		if (requestCode == 9001) {
			resolvingError = false;
			if (resultCode == RESULT_OK) {
				// Sign-in was resolved, so connect again. Achievements are then unlocked from
				// onConnected.
				apiClient.connect();
			} else {
				BaseGameUtils.showActivityResultError(this, requestCode, resultCode, R.string.signin_other_error);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Returns to the level list of this quiz's category and removes this screen from the
		// stack.
		Intent backIntent = new Intent(this, LevelActivity.class);
		backIntent.putExtra("Category", DatabaseHelper.getInstance(this).getCategory(((Question) questions.get(0)).getCategoryId()));
		startActivity(backIntent);
		finish();
	}

	@Override
	public void onConnected(Bundle bundle) {
		Log.d("Google API Client", "onConnected");
		unlockAchievements();
		submitScores();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// resolvingError blocks a second resolution while one is showing. canResolveError allows
		// only one attempt per activity instance.
		if (!resolvingError) {
			if (canResolveError) {
				canResolveError = false;
				resolvingError = true;
				if (!BaseGameUtils.resolveConnectionFailure(this, apiClient, connectionResult, 9001, getString(R.string.signin_other_error))) {
					// Resolution could not start, so clear the flag. Later failures are still
					// ignored because canResolveError is already false.
					resolvingError = false;
				}
			}
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
		// Reconnects straight away after a suspension.
		apiClient.connect();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keys must match the extras set by the caller. A missing "Score" reads as 0.
		questions = getIntent().getParcelableArrayListExtra("Question");
		answers = getIntent().getParcelableArrayListExtra(Answer.NAME);
		points = getIntent().getIntegerArrayListExtra("POINTS");
		score = getIntent().getExtras().getInt("Score");

		//Setup the view
		setContentView(R.layout.activity_results);

		// Change backgrounds and set fonts
		initViews();

		// build a GoogleApiClient with access to the Games and Plus APIs
		apiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN)
				.addApi(Games.API)
				.addScope(Games.SCOPE_GAMES)
				.build();

		// These must be set before processAnswers and the later steps, which all use them.
		// initViews does not.
		settings = AppSettings.getInstance(getApplicationContext());
		database = DatabaseHelper.getInstance(this);
		progress = GameProgress.getInstance(getApplicationContext());

		//Insert score for this level
		Score userScore = new Score(((Answer) answers.get(0)).getCategoryId(), ((Answer) answers.get(0)).getLevelId(), score, 1);
		database.updateScore(userScore);

		//Store the answers locally
		processAnswers();

		//Show the numeric outcomes and progress
		showResults();

		//Save the record locally
		saveRecord();

		updateAchievementProgress();

		updatePoints();

		// At this point the client has not been asked to connect yet (that happens in onStart), so
		// this normally finds no connection; onConnected runs both again.
		unlockAchievements();

		submitScores();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Skips pausing music until onResume has run once.
		if (!firstLaunch) {
			MusicManager.pauseAll();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		firstLaunch = false;
		if (!AppSettings.getInstance(getApplicationContext()).isMuted()) {
			MusicManager.playMusic(this, 0);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Without auto-connect the client never connects here, so nothing is unlocked on the Games
		// service.
		if (settings.shouldAutoConnect()) {
			apiClient.connect();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// onStart connects again when the screen returns.
		if (apiClient.isConnected()) {
			apiClient.disconnect();
		}
	}
}
