/*
 * Groups per-category audit tallies: a category name, counts of total, yes, no and not-applicable
 * questions, and a list of per-crew entries. The class only stores these values; the counts start
 * at zero and change only through the setters, so whatever code fills the model supplies them.
 */
package com.dalnelio.cabincrewaudit.datamodel;

import java.util.List;

public class CalculationModel {

    public String mCategoryName;
    public List<CrewData> mCrewData;

    /**
     * These four counters are set independently; nothing here checks that yes, no and NA add up to
     * totalQuestions.
     */
    int totalQuestions =  0;
    int totalYesQuestions = 0;
    int totalNoQuestions = 0;
    int totalNAQuestions = 0;

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void setmCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getTotalYesQuestions() {
        return totalYesQuestions;
    }

    public void setTotalYesQuestions(int totalYesQuestions) {
        this.totalYesQuestions = totalYesQuestions;
    }

    public int getTotalNoQuestions() {
        return totalNoQuestions;
    }

    public void setTotalNoQuestions(int totalNoQuestions) {
        this.totalNoQuestions = totalNoQuestions;
    }

    public int getTotalNAQuestions() {
        return totalNAQuestions;
    }

    public void setTotalNAQuestions(int totalNAQuestions) {
        this.totalNAQuestions = totalNAQuestions;
    }

    public List<CrewData> getmCrewData() {
        return mCrewData;
    }

    public void setmCrewData(List<CrewData> mCrewData) {
        this.mCrewData = mCrewData;
    }

    /**
     * One crew member's entry within a category: a name, an id, and a count held in mNoQuestion.
     */
    public static class CrewData {

        /**
         * Public fields start as empty strings and zero, so an entry built without setters still
         * returns non-null strings.
         */
        public String mCrewName = "" ;
        public int mNoQuestion = 0 ;
        public String mCrewId = "" ;

        int numberOfNo = 0 ;

        public void setmCrewName(String mCrewName) {
            this.mCrewName = mCrewName;
        }

        public void setmNoQuestion(int mNoQuestion) {
            this.mNoQuestion = mNoQuestion;
        }

        public String getmCrewName() {
            return mCrewName;
        }

        public int getmNoQuestion() {
            return mNoQuestion;
        }

        public String getmCrewId() {
            return mCrewId;
        }

        public void setmCrewId(String mCrewId) {
            this.mCrewId = mCrewId;
        }
    }

}
