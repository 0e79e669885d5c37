/*
 * Stores each achievement flag and each category's point total as one int in a private preference
 * file named "progress", one key per value, with the key string equal to the accessor's name.
 * Every value has a getter and a setter of the same name: getters go through read with a default,
 * setters through write. Callers reach it only through getInstance, so all of them share one
 * SharedPreferences handle and see each other's writes straight away.
 */
package in.ralveren.quickie.achievements;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's achievement flags and points, kept in SharedPreferences across starts. A flag reads
 * -1 until the achievement is earned, 0 while it is pending (earned, not yet sent) and 1 once it
 * is sent. Points start at 0.
 */
public class GameProgress {
    /**
     * Built by the first getInstance call and kept for the life of the process. QuizTestBase sets
     * it back to null by reflection, so each test builds it again against its own application.
     */
    private static GameProgress instance;
    /**
     * Handle to the "progress" file, taken from the context given to the first getInstance call;
     * contexts passed later are never looked at.
     */
    private final SharedPreferences prefs;

    /**
     * Private, so getInstance is the only way in and every caller ends up on the same handle;
     * MODE_PRIVATE keeps the file to this app.
     */
    private GameProgress(Context context) {
        prefs = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards. Only the
     * first call's context decides which file is opened; the argument of every later call is
     * ignored.
     */
    public static GameProgress getInstance(Context context) {
        if (instance == null) {
            instance = new GameProgress(context);
        }
        return instance;
    }

    /**
     * The default is returned whenever the key has never been written. That is how a fresh install
     * reads -1 for every flag and 0 for every point total, with no setup step.
     */
    private int read(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Each call opens its own editor and applies at once. The in-memory value changes before this
     * returns, so a read straight after sees it, while the disk write finishes in the background.
     * Setting several keys makes several separate applies, not one batch.
     */
    private void write(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Returns -1 if survivor has never been written. After survivor(0) it returns 0, and after
     * survivor(1) it returns 1 on every later start, since the value outlives the process.
     */
    public int survivor() {
        return read("survivor", -1);
    }

    /**
     * The value is stored as given, and nothing here limits it to -1, 0 or 1, so callers must keep
     * to those three states.
     */
    public void survivor(int value) {
        write("survivor", value);
    }

    /**
     * In each pair the getter and the setter must use the same key string. The key is what is
     * saved, so renaming one would make stored progress read back as the default.
     */
    public int lolUnexpected() {
        return read("lolUnexpected", -1);
    }

    public void lolUnexpected(int value) {
        write("lolUnexpected", value);
    }

    public int proficient() {
        return read("proficient", -1);
    }

    public void proficient(int value) {
        write("proficient", value);
    }

    public int quizHunter() {
        return read("quizHunter", -1);
    }

    public void quizHunter(int value) {
        write("quizHunter", value);
    }

    public int omniscient() {
        return read("omniscient", -1);
    }

    public void omniscient(int value) {
        write("omniscient", value);
    }

    public int cognizant() {
        return read("cognizant", -1);
    }

    public void cognizant(int value) {
        write("cognizant", value);
    }

    public int knowledgeable() {
        return read("knowledgeable", -1);
    }

    public void knowledgeable(int value) {
        write("knowledgeable", value);
    }

    public int crusader() {
        return read("crusader", -1);
    }

    public void crusader(int value) {
        write("crusader", value);
    }

    public int soldier() {
        return read("soldier", -1);
    }

    public void soldier(int value) {
        write("soldier", value);
    }

    public int warrior() {
        return read("warrior", -1);
    }

    public void warrior(int value) {
        write("warrior", value);
    }

    public int scientist() {
        return read("scientist", -1);
    }

    public void scientist(int value) {
        write("scientist", value);
    }

    public int technophile() {
        return read("technophile", -1);
    }

    public void technophile(int value) {
        write("technophile", value);
    }

    public int researcher() {
        return read("researcher", -1);
    }

    public void researcher(int value) {
        write("researcher", value);
    }

    public int galaxian() {
        return read("galaxian", -1);
    }

    public void galaxian(int value) {
        write("galaxian", value);
    }

    public int earthomaniac() {
        return read("earthomaniac", -1);
    }

    public void earthomaniac(int value) {
        write("earthomaniac", value);
    }

    public int homoSapien() {
        return read("homoSapien", -1);
    }

    public void homoSapien(int value) {
        write("homoSapien", value);
    }

    public int technoventor() {
        return read("technoventor", -1);
    }

    public void technoventor(int value) {
        write("technoventor", value);
    }

    public int automator() {
        return read("automator", -1);
    }

    public void automator(int value) {
        write("automator", value);
    }

    public int techie() {
        return read("techie", -1);
    }

    public void techie(int value) {
        write("techie", value);
    }

    public int accreditedAmbassador() {
        return read("accreditedAmbassador", -1);
    }

    public void accreditedAmbassador(int value) {
        write("accreditedAmbassador", value);
    }

    public int promisingProspect() {
        return read("promisingProspect", -1);
    }

    public void promisingProspect(int value) {
        write("promisingProspect", value);
    }

    public int informedCitizen() {
        return read("informedCitizen", -1);
    }

    public void informedCitizen(int value) {
        write("informedCitizen", value);
    }

    public int novelist() {
        return read("novelist", -1);
    }

    public void novelist(int value) {
        write("novelist", value);
    }

    public int fictioneer() {
        return read("fictioneer", -1);
    }

    public void fictioneer(int value) {
        write("fictioneer", value);
    }

    public int beginner() {
        return read("beginner", -1);
    }

    public void beginner(int value) {
        write("beginner", value);
    }

    public int economist() {
        return read("economist", -1);
    }

    public void economist(int value) {
        write("economist", value);
    }

    public int analyst() {
        return read("analyst", -1);
    }

    public void analyst(int value) {
        write("analyst", value);
    }

    public int wellAware() {
        return read("wellAware", -1);
    }

    public void wellAware(int value) {
        write("wellAware", value);
    }

    public int celebrity() {
        return read("celebrity", -1);
    }

    public void celebrity(int value) {
        write("celebrity", value);
    }

    public int page3() {
        return read("page3", -1);
    }

    public void page3(int value) {
        write("page3", value);
    }

    public int popular() {
        return read("popular", -1);
    }

    public void popular(int value) {
        write("popular", value);
    }

    public int tycoon() {
        return read("tycoon", -1);
    }

    public void tycoon(int value) {
        write("tycoon", value);
    }

    public int entrepreneur() {
        return read("entrepreneur", -1);
    }

    public void entrepreneur(int value) {
        write("entrepreneur", value);
    }

    public int rookie() {
        return read("rookie", -1);
    }

    public void rookie(int value) {
        write("rookie", value);
    }

    public int expert() {
        return read("expert", -1);
    }

    public void expert(int value) {
        write("expert", value);
    }

    public int talented() {
        return read("talented", -1);
    }

    public void talented(int value) {
        write("talented", value);
    }

    public int enthusiast() {
        return read("enthusiast", -1);
    }

    public void enthusiast(int value) {
        write("enthusiast", value);
    }

    /**
     * Point totals default to 0 rather than -1, so a category with no plays reads as zero and can
     * be added to directly: with nothing stored, totalScore(totalScore() + 10) leaves 10.
     */
    public int totalScore() {
        return read("totalScore", 0);
    }

    public void totalScore(int value) {
        write("totalScore", value);
    }

    /**
     * Adding points takes two calls made by the caller, a read and then a write. Two callers
     * interleaving those calls can each write a sum that misses the other's points.
     */
    public int basicGkPoints() {
        return read("basicGkPoints", 0);
    }

    public void basicGkPoints(int value) {
        write("basicGkPoints", value);
    }

    public int historyPoints() {
        return read("historyPoints", 0);
    }

    public void historyPoints(int value) {
        write("historyPoints", value);
    }

    public int sciencePoints() {
        return read("sciencePoints", 0);
    }

    public void sciencePoints(int value) {
        write("sciencePoints", value);
    }

    public int geographyPoints() {
        return read("geographyPoints", 0);
    }

    public void geographyPoints(int value) {
        write("geographyPoints", value);
    }

    public int technologyPoints() {
        return read("technologyPoints", 0);
    }

    public void technologyPoints(int value) {
        write("technologyPoints", value);
    }

    public int politicsPoints() {
        return read("politicsPoints", 0);
    }

    public void politicsPoints(int value) {
        write("politicsPoints", value);
    }

    public int literaturePoints() {
        return read("literaturePoints", 0);
    }

    public void literaturePoints(int value) {
        write("literaturePoints", value);
    }

    public int economicsPoints() {
        return read("economicsPoints", 0);
    }

    public void economicsPoints(int value) {
        write("economicsPoints", value);
    }

    public int famousPoints() {
        return read("famousPoints", 0);
    }

    public void famousPoints(int value) {
        write("famousPoints", value);
    }

    /**
     * No sum across categories is kept here. totalScore holds whatever was last written to it and
     * is not worked out from the per-category values.
     */
    public int startupPoints() {
        return read("startupPoints", 0);
    }

    public void startupPoints(int value) {
        write("startupPoints", value);
    }
}
