/*
 * Looks up stored courses through Realm and turns a course or subtopic URI into its 1-based
 * position. Both lookups scan every course from allCourses. getCourseSequence then queries again
 * by the course's languageId through getCourses, so a course's position counts only courses of the
 * same language.
 */
package app.progress;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

/** Reads the stored courses; sequence numbers are 1-based positions in stored order, 0 when not found. */
public class ProgressRepository {
    /**
     * Built once per repository with the builder's plain settings; every query here opens its
     * instance from this configuration.
     */
    private final RealmConfiguration config = new RealmConfiguration.Builder().build();

    public RealmResults<ModelCourse> getCourses(int languageId) {
        try (Realm realm = Realm.getInstance(config)) {
            return realm.where(ModelCourse.class).equalTo("languageId", languageId).findAll();
        }
    }

    /** The course's position among the courses of its language. */
    public int getCourseSequence(String courseUri) {
        // The first course whose uriKey equals the URI decides the result, e.g. the third course
        // of its language has indexOf 2 and so returns 3.
        for (ModelCourse course : allCourses()) {
            if (courseUri.equals(course.getUriKey())) return getCourses(course.getLanguageId()).indexOf(course) + 1;
        }
        return 0;
    }

    /** The subtopic's position in its course. */
    public int getSubtopicSequence(String subtopicUri) {
        for (ModelCourse course : allCourses()) {
            RealmList<ModelSubtopic> subtopics = course.getModelSubtopics();
            // The null check skips courses stored without a subtopic list; the first match in
            // course order returns its index plus one, so index 0 gives 1.
            for (int i = 0; subtopics != null && i < subtopics.size(); i++) {
                if (subtopicUri.equals(subtopics.get(i).getUriKey())) return i + 1;
            }
        }
        return 0;
    }

    private RealmResults<ModelCourse> allCourses() {
        try (Realm realm = Realm.getInstance(config)) {
            return realm.where(ModelCourse.class).findAll();
        }
    }
}
