/*
 * Stores the app's local audit data in one SQLite database and gives the screens typed reads and
 * writes over it. The tables cover crew assessments keyed by a numeric assessmentNo, base-audit
 * answers, drafts and station names, grooming checklists (one primary-details row per assessment
 * plus per-parameter question rows and an "original" copy of them), per-crew latest records, and
 * the duty and location pick lists. Callers either read cursors they must close or get lists built
 * here. The helper hands out one cached database object, so the close calls in some methods close
 * the same object other methods use, and the next getReadableDatabase or getWritableDatabase call
 * reopens it. A version bump drops and recreates every table, so all local data is lost on
 * upgrade.
 */
package com.dalnelio.cabincrewaudit.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalnelio.cabincrewaudit.baseauditModule.model.BaseDraftAssessment;
import com.dalnelio.cabincrewaudit.datamodel.IFSAssessment;
import com.dalnelio.cabincrewaudit.grooming.model.DraftGroomingModel;
import com.dalnelio.cabincrewaudit.grooming.model.Duty;
import com.dalnelio.cabincrewaudit.grooming.model.GroomingModel;
import com.dalnelio.cabincrewaudit.grooming.model.LatestRecordData;
import com.dalnelio.cabincrewaudit.grooming.model.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqliteOpenDBHelper extends SQLiteOpenHelper {
    /**
     * The constructor takes the name and version as arguments, so these constants only take effect
     * where callers pass them in.
     */
    public static final String DB_NAME = "cabincrewauditdata.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which wipes every
     * table below.
     */
    public static final int DB_VERSION = 18;

    /**
     * Passes straight through to SQLiteOpenHelper; no database is opened until the first
     * getReadableDatabase or getWritableDatabase call, and onCreate or onUpgrade runs then.
     */
    public SqliteOpenDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // assessmentNo is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns the
        // next number when an insert leaves it out.
        sqLiteDatabase.execSQL("Create table assessmentEntry ( assessmentNo INTEGER PRIMARY KEY," + "auditorName TEXT " + ",dateTime TEXT )");
        // This table has no key, so one assessment can have any number of submitted rows.
        sqLiteDatabase.execSQL("Create table submittedAssessmentsEntry ( assessmentNo INTEGER " + ",submittedAssessment TEXT )");
        // One row per answered question; rows link to an assessment only through assessmentNo,
        // with no foreign-key constraint, so deleting an assessment does not remove them.
        sqLiteDatabase.execSQL("Create table departmentEntry ( question TEXT " + ",rating TEXT " + ",remarks TEXT " + ",sectionName TEXT " + ",sectionScore TEXT " + ",assessmentNo INTEGER )");
        sqLiteDatabase.execSQL("Create table crewEntry ( crewName TEXT " + ",crewBase TEXT " + ",crewPosition TEXT " + ",assessmentNo INTEGER )");
        // The flight row carries the same assessmentNo link; isFlightDataSaved and getFlightNumber
        // read it by that number.
        sqLiteDatabase.execSQL("Create table flightEntry ( flightDate TEXT " + ",flightNumber TEXT " + ",originStation TEXT " + ",aircraftType TEXT " + ",aircraftRegistration TEXT " + ",arrivalStation TEXT " + ",assessmentNo INTEGER " + ",crewCompliment TEXT " + ",flightStd TEXT " + ",flightSta TEXT " + ",blockTime TEXT " + ",paxLoad TEXT" + " ,seatNo TEXT )");
        sqLiteDatabase.execSQL("Create table auditorRemarksEntry ( auditorRemarks TEXT " + ",assessmentNo INTEGER )");
        // isSubmitted is TEXT, and crewDraftAssessments matches it against the string 'false', so
        // writers must store that exact lowercase text for a row to count as a draft.
        sqLiteDatabase.execSQL("Create table tableData ( assessmentNo INTEGER PRIMARY KEY," + "data TEXT " + ",dateTime TEXT " + ",auditorName TEXT " + ",isSubmitted TEXT " + ",submittedAssessment TEXT " + ", flightStd TEXT )");
        // Every column here is TEXT, including assessmentNo, categoryId and questionsId. Queries
        // that splice an integer into the SQL still match, because SQLite applies the column's
        // TEXT affinity to the literal: categoryId = 3 compares as '3'. getAllEntries reads this
        // table by column position, so the column order must stay as declared.
        sqLiteDatabase.execSQL("Create table baseAuditEntries ( " + "assessmentNo TEXT " + ",categoryId TEXT " + ",category TEXT " + ",questionsId TEXT " + ",question TEXT " + ",options TEXT " + ",remarks TEXT " + ",BaseFormSubmitted TEXT )");
        sqLiteDatabase.execSQL("Create table baseAuditStationEntries ( " + "stationCode TEXT " + ",SubmissionDate TEXT " + ",stationName TEXT " + ")");
        // baseDraftAssessments reads these columns by position, 0 to 3 and then 5, skipping
        // BaseFormSubmitted at 4, so reordering or inserting columns here shifts what it reads.
        sqLiteDatabase.execSQL("Create table baseAuditDrafts ( " + "ECN TEXT " + ",BaseHeadName TEXT " + ",AuditDate TEXT " + ",stationCode TEXT " + ",BaseFormSubmitted TEXT "+",assessmentNo TEXT "+")");
        // assessmentNo is the key; groomingEcn is not unique, so one crew ECN can own several
        // draft rows, and the ECN-based methods act on all of them.
        sqLiteDatabase.execSQL("CREATE TABLE grooming_primary_details (" +
                "assessmentNo TEXT PRIMARY KEY, " + // Make assessmentNo the Primary Key
                "groomingEcn TEXT, " +
                "groomingCrewName TEXT, " +
                "groomingCrewBase TEXT, " +
                "groomingCrewDuty TEXT, " +
                "groomingBoName TEXT, " +
                "groomingDate TEXT, " +
                "grooming_location TEXT, " +
                "groomingFlightNumber TEXT, " +
                "groomingGender TEXT," +
                "createdDateTime TEXT, " +
                "grooming_submit TEXT " +
                ")");
        // Same shape as grooming_questions. SQLite treats NULLs as distinct in a UNIQUE
        // constraint, so rows written without assessmentNo (as
        // insertOrUpdateIntoOriginalQuestionTable does) never collide here. For those rows,
        // uniqueness per ECN and parameter rests only on that method's count check.
        sqLiteDatabase.execSQL("CREATE TABLE original_grooming_questions (" +
                "assessmentNo TEXT, " +
                "groomingEcn TEXT, " +
                "parameter_id INTEGER, " +
                "Grooming_questions TEXT, " +
                "selected_option TEXT, " +
                "criteria TEXT, " +
                "attempt INTEGER, " +
                "color TEXT, " +
                "status TEXT, " +
                "remarks TEXT, " +
                "groomingGender TEXT, " +
                "UNIQUE (assessmentNo, parameter_id, groomingEcn)" +
                ")");
        // The UNIQUE triple only blocks a duplicate when all three values are non-null. Several
        // writers below insert without assessmentNo, so their rows are kept apart only by the
        // count or update-first checks in those writers.
        sqLiteDatabase.execSQL("CREATE TABLE grooming_questions (" +
                "assessmentNo TEXT, " +    // use assessmentNo
                "groomingEcn TEXT, " +
                "parameter_id INTEGER, " +
                "Grooming_questions TEXT, " +
                "selected_option TEXT, " +
                "criteria TEXT, " +
                "attempt INTEGER, " +
                "color TEXT, " +
                "status TEXT, " +
                "remarks TEXT, " +
                "groomingGender TEXT, " +
                "UNIQUE (assessmentNo, parameter_id, groomingEcn)" +
                ")");
        // record_id as PRIMARY KEY is what lets insertOrUpdateLatestRecord replace an existing
        // record instead of adding a second copy.
        sqLiteDatabase.execSQL("CREATE TABLE latest_records (" +
                "record_id TEXT PRIMARY KEY," +
                "crew_ecn TEXT," +
                "record_date TEXT," +
                "record_score TEXT" +
                ")");
        // AUTOINCREMENT keeps ids rising even after clearCrewDutyTable empties the table, so
        // reloaded rows get new ids. Only sectionName is read back.
        sqLiteDatabase.execSQL("CREATE TABLE crew_duty (" +
                "sectionId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "sectionName TEXT" +
                ")");
        // Same layout and id behaviour as crew_duty, used for locations.
        sqLiteDatabase.execSQL("CREATE TABLE crew_location (" +
                "sectionId INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "sectionName TEXT" +
                ")");
    }

    /**
     * Ignores both version numbers: any upgrade drops every table and rebuilds an empty schema, so
     * nothing is migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // This list must name every table that onCreate creates. A table left off would still
        // exist when onCreate runs again, and its plain CREATE TABLE would then fail.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS departmentEntry");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS crewEntry");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS flightEntry");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS auditorRemarksEntry");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS assessmentEntry");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS submittedAssessmentsEntry");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tableData");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS baseAuditEntries");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS baseAuditDrafts");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS baseAuditStationEntries");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS grooming_primary_details");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS grooming_questions");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS latest_records");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS crew_duty");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS crew_location");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS original_grooming_questions");
        // Recreates the full current schema on the now-empty database.
        onCreate(sqLiteDatabase);
    }

    /**
     * assessmentNo is spliced into the WHERE clause as a number. Returns the count of changed
     * rows, or 0 both when nothing matched and when an exception was caught and printed, so
     * callers cannot tell the two apart.
     */
    public long updateValues(ContentValues contentValues, String TABLE_NAME, long assessmentNo) {
        long rowsChanged = 0;
        try {
            rowsChanged = this.getWritableDatabase().update(TABLE_NAME, contentValues, "assessmentNo=" + assessmentNo, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowsChanged;
    }

    /**
     * SQLiteDatabase.insert itself returns -1 when the insert fails; this method returns 0 only if
     * an exception escapes it. On success the value is the new rowid, which for assessmentEntry
     * and tableData equals the assessmentNo.
     */
    public long insertValues(ContentValues contentValues, String TABLE_NAME) {
        long rowId = 0;
        try {
            rowId = this.getWritableDatabase().insert(TABLE_NAME, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Returns a live cursor over every row of the named table; the caller owns it and must close
     * it.
     */
    public Cursor getDetails(String TABLE_NAME) {
        String query = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);

        return cursor;
    }

    /**
     * Same as getDetails but bound to one assessmentNo, so it only works on tables that have that
     * column.
     */
    public Cursor getDetailsWithAssessmentNo(String TABLE_NAME, String assessmentNo) {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE assessmentNo = ?";
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        return cursor;
    }

    /**
     * Counts by fetching every row and taking the cursor size, then closes the cursor. An empty
     * table gives 0.
     */
    public int getTableCount(String TABLE_NAME) {
        String query = "SELECT * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * True when at least one assessmentEntry row has this number; since the column is the primary
     * key, the count is 0 or 1.
     */
    public boolean isAssessmentSaved(long assessmentNo) {
        String query = "SELECT * FROM assessmentEntry WHERE assessmentNo = " + assessmentNo;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0)
            return true;
        return false;
    }

    /**
     * Returns question texts for one category across all assessments, with no ORDER BY, so the
     * order is whatever SQLite returns. A null categoryId becomes the text "null" in the SQL, and
     * "= null" matches no row, giving an empty list.
     */
    public List<String> getQuestions(Integer categoryId) {
        List<String> questions = new ArrayList<>();

        String query = "SELECT question FROM baseAuditEntries WHERE categoryId = " + categoryId;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                questions.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Closes the helper's shared database object; later calls reopen it through
        // getReadableDatabase.
        db.close();

        return questions;
    }

    /**
     * Narrows getQuestions to one assessment; the category is spliced in and the assessment number
     * is bound as a parameter.
     */
    public List<String> getQuestionsWithAssessmentNO(Integer categoryId, String assessmentNo) {
        List<String> questions = new ArrayList<>();

        String query = "SELECT question FROM baseAuditEntries WHERE categoryId = " + categoryId + " AND assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                questions.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return questions;
    }

    /**
     * Every question in baseAuditEntries, from all assessments and categories, in one flat list.
     */
    public List<String> getAllQuestions() {
        List<String> allQuestions = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT question FROM baseAuditEntries", null);

        if (cursor.moveToFirst()) {
            do {
                String question = cursor.getString(0);
                allQuestions.add(question);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allQuestions;
    }


    /**
     * Options for every question of one assessment, in cursor order. The list lines up with
     * questions from another call only if both read the same rows in the same order.
     */
    public List<String> getAllOptions(String assessmentNo) {
        List<String> allOptions = new ArrayList<>();

        String query = "SELECT options FROM baseAuditEntries WHERE assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                allOptions.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allOptions;
    }


    /**
     * Options for a category across every assessment; the categoryId is bound as text, which
     * matches the TEXT column directly.
     */
    public List<String> getOptionsForCatId(String categoryId) {
        List<String> allOptions = new ArrayList<>();

        String query = "SELECT options FROM baseAuditEntries WHERE categoryId = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{categoryId});

        if (cursor.moveToFirst()) {
            do {
                allOptions.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allOptions;
    }

    /**
     * Options for one category of one assessment. Both values are bound, so a null for either
     * would be rejected by the bind rather than matching nothing.
     */
    public List<String> getOptionsForCatIdWithAssessmentNo(String categoryId, String assessmentNo) {
        List<String> allOptions = new ArrayList<>();

        String query = "SELECT options FROM baseAuditEntries WHERE categoryId = ? AND assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{categoryId, assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                allOptions.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allOptions;
    }

    /**
     * Remarks for a category across all assessments, in cursor order; null remarks come back as
     * null entries.
     */
    public List<String> getRemarksForCatId(String categoryId) {
        List<String> allRemarks = new ArrayList<>();

        String query = "SELECT remarks FROM baseAuditEntries WHERE categoryId = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{categoryId});

        if (cursor.moveToFirst()) {
            do {
                allRemarks.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allRemarks;
    }

    /**
     * Same as getRemarksForCatId but limited to one assessment.
     */
    public List<String> getRemarksForCatIdWithAssessmentNo(String categoryId, String assessmentNo) {
        List<String> allRemarks = new ArrayList<>();

        String query = "SELECT remarks FROM baseAuditEntries WHERE categoryId = ? AND assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{categoryId, assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                allRemarks.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allRemarks;
    }

    /**
     * Every remark in baseAuditEntries, from every assessment, as one list.
     */
    public List<String> getAllRemarks() {
        List<String> allRemarks = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT remarks FROM baseAuditEntries", null);

        if (cursor.moveToFirst()) {
            do {
                allRemarks.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allRemarks;
    }

    /**
     * questionsId is stored as TEXT and read back with getInt, so each value becomes an Integer
     * through the cursor's type conversion.
     */
    public List<Integer> getQuestionsId(Integer categoryId) {
        List<Integer> questionIds = new ArrayList<>();

        String query = "SELECT questionsId FROM baseAuditEntries WHERE categoryId = " + categoryId;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                questionIds.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return questionIds;
    }

    /**
     * Question ids for one category of one assessment, in cursor order.
     */
    public List<Integer> getQuestionsIdWithAssessmentNo(Integer categoryId, String assessmentNo) {
        List<Integer> questionIds = new ArrayList<>();

        String query = "SELECT questionsId FROM baseAuditEntries WHERE categoryId = " + categoryId + " AND assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                questionIds.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return questionIds;
    }

    /**
     * Works as an existence check: returns the same number back if a draft row with it exists,
     * otherwise "". The loop keeps overwriting, so with duplicates the last row wins, though every
     * matching value is the same.
     */
    public String getAssessmentNo(String assessmentNo) {
        String foundAssessmentNo = "";

        String query = "SELECT assessmentNo FROM baseAuditDrafts WHERE assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                foundAssessmentNo = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return foundAssessmentNo;
    }

    /**
     * With several matching rows the loop keeps overwriting, so the category of the last row the
     * cursor returns is the result; "" when none match.
     */
    public String getCategoryWithAssessment(Integer categoryId, String assessmentNo) {
        String category = "";

        String query = "SELECT category FROM baseAuditEntries WHERE categoryId = " + categoryId + " AND assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                category = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return category;
    }

    /**
     * Takes only the first matching station and returns null, not "", when the code is unknown.
     */
    public String getStationName(String stationCode) {
        String stationName = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "baseAuditStationEntries",
                new String[]{"stationName"},
                "stationCode = ?",
                new String[]{stationCode},
                null,
                null,
                null
        );
        if (cursor.moveToFirst()) {
            stationName = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return stationName;
    }

    /**
     * Finds which category a question belongs to within one assessment; the last matching row
     * wins, and "" is returned when there is none.
     */
    public String getCatIDForOptions(Integer questionsId, String assessmentNo) {
        String categoryId = "";

        String query = "SELECT categoryId FROM baseAuditEntries WHERE questionsId = " + questionsId + " AND assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                categoryId = cursor.getString(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return categoryId;
    }

    /**
     * Builds one map per answer row of the assessment, copying the three station arguments into
     * every map. Cursor columns 1 to 6 follow the baseAuditEntries layout (categoryId through
     * remarks); column 0 (assessmentNo) and column 7 (BaseFormSubmitted) are not copied. No rows
     * gives an empty list.
     */
    public List<Map<String, String>> getAllEntries(String stationCode, String stationName, String submissionDataTime, String assessmentNo) {
        List<Map<String, String>> allEntries = new ArrayList<>();

        String query = "SELECT * FROM baseAuditEntries WHERE assessmentNo = ?";
        SQLiteDatabase db = this.getReadableDatabase();


        Cursor cursor = db.rawQuery(query, new String[]{assessmentNo});

        if (cursor.moveToFirst()) {
            do {
                Map<String, String> entry = new HashMap<>();
                entry.put("StationCode", stationCode);
                entry.put("StationName", stationName);
                entry.put("SubmissionDateTime", submissionDataTime);
                entry.put("CategoryId", cursor.getString(1));
                entry.put("Category", cursor.getString(2));
                entry.put("QuestionId", cursor.getString(3));
                entry.put("Question", cursor.getString(4));
                entry.put("Options", cursor.getString(5));
                entry.put("Remarks", cursor.getString(6));
                allEntries.add(entry);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return allEntries;
    }

    /**
     * True when flightEntry holds at least one row for this assessment.
     */
    public boolean isFlightDataSaved(long assessmentNo) {
        Cursor sectionCursor = null, crewsCursor;
        String query = "SELECT * FROM flightEntry WHERE assessmentNo = " + assessmentNo;
        SQLiteDatabase db = this.getWritableDatabase();

        sectionCursor = db.rawQuery(query, null);
        crewsCursor = db.rawQuery(query, null);
        boolean saved = sectionCursor.getCount() > 0 && sectionCursor.getCount() > 0;
        sectionCursor.close();
        crewsCursor.close();
        if (saved)
            return true;
        return false;
    }

    /**
     * Runs any single SQL statement that returns no rows; errors from execSQL propagate to the
     * caller.
     */
    public void executeQuery(String query) {
        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL(query);

    }

    /**
     * True when at least one auditor-remarks row exists for the assessment.
     */
    public boolean isRemarksSaved(long assessmentNo) {
        String query = "SELECT * FROM auditorRemarksEntry WHERE assessmentNo = " + assessmentNo;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        if (count > 0)
            return true;
        return false;
    }

    /**
     * Rewrites options on every row matching category, question and assessment. Normally this is
     * one row, but duplicates would all change. questionsId is spliced in as a number while the
     * other two are bound.
     */
    public void updateOptions(Integer categoryId, String options, Integer questionsId, String assessmentNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("options", options);

        String whereClause = "categoryId = ? AND questionsId=" + questionsId + " AND assessmentNo = ?";
        String[] whereArgs = {String.valueOf(categoryId), assessmentNo};

        db.update("baseAuditEntries", values, whereClause, whereArgs);
    }

    /**
     * Same match rules as updateOptions, writing the remarks column instead.
     */
    public void updateRemarks(Integer categoryId, String remarks, Integer questionsId, String assessmentNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("remarks", remarks);

        String whereClause = "categoryId = ? AND questionsId=" + questionsId + " AND assessmentNo = ?";
        String[] whereArgs = {String.valueOf(categoryId), assessmentNo};

        db.update("baseAuditEntries", values, whereClause, whereArgs);
    }

    /**
     * Runs the given SELECT and hands back the open cursor; the caller must close it.
     */
    public Cursor executeRawQuery(String query) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery(query, null);

    }

    /**
     * Removes every row through SQLiteDatabase.delete with no WHERE clause. Errors are printed and
     * swallowed, so the caller gets no signal of failure.
     */
    public void deleteAll(String TABLE_NAME) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same effect as deleteAll but runs the statement as raw SQL; the table name is
     * spliced in as is.
     */
    public void deleteEntries(String TABLE_NAME) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + TABLE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * query is the WHERE clause without the word WHERE. A null clause deletes every row in the
     * table.
     */
    public void deleteWhere(String TABLE_NAME, String query) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.delete(TABLE_NAME, query, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like updateValues but binds assessmentNo as a string parameter and lets exceptions reach the
     * caller.
     */
    public void updateTable(String TABLE_NAME, long assessmentNo, ContentValues contentValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(TABLE_NAME, contentValues, "assessmentNo= ?", new String[]{String.valueOf(assessmentNo)});
    }

    /**
     * Returns the first flight number stored for the assessment, or "" when there is no flight
     * row.
     */
    public String getFlightNumber(long assessmentNo) {
        String qry = "SELECT flightNumber FROM flightEntry WHERE assessmentNo = " + assessmentNo;
        SQLiteDatabase db = this.getWritableDatabase();
        String flightNumber = "";
        Cursor cursor = db.rawQuery(qry, null);
        if (cursor.moveToFirst()) {
            flightNumber = cursor.getString(0);
        }
        cursor.close();
        return flightNumber;
    }

    /**
     * Builds each draft from columns 0 to 3 and 5 of baseAuditDrafts (ECN, head name, date,
     * station code, assessmentNo). Column 4, the submitted flag, is skipped and drafts are not
     * filtered by it, so every row is returned.
     */
    public ArrayList<BaseDraftAssessment> baseDraftAssessments() {
        String query = "SELECT * FROM baseAuditDrafts";
        Cursor cursor = this.getReadableDatabase().rawQuery(query, null);
        ArrayList<BaseDraftAssessment> baseDraftAssessments = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                BaseDraftAssessment baseDraftAssessment = new BaseDraftAssessment(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(5));
                baseDraftAssessments.add(baseDraftAssessment);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return baseDraftAssessments;
    }

    /**
     * Only rows whose isSubmitted text is exactly 'false' count. Each IFSAssessment gets just its
     * assessmentNo; other fields stay at their defaults.
     */
    public ArrayList<IFSAssessment> crewDraftAssessments() {
        String query = "SELECT * FROM tableData WHERE isSubmitted = 'false'";
        Cursor cursor = this.getReadableDatabase().rawQuery(query, null);
        ArrayList<IFSAssessment> draftModels = new ArrayList<IFSAssessment>();

        if (cursor.moveToFirst()) {
            do {
                int assessmentNo = cursor.getInt(0);
                IFSAssessment ifsAssessment = new IFSAssessment();
                ifsAssessment.setAssessmentNo(assessmentNo);

                draftModels.add(ifsAssessment);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return draftModels;
    }


    /**
     * Matches on ECN and parameter only, so the new answer is written into that parameter's row in
     * every assessment the crew has. The overload taking an assessmentId narrows this to one
     * assessment.
     */
    public void updateChecklistAnswerWithAllFields(
            String crewEcn,
            int parameterId,
            String selectedOption,
            String remarks,
            String color,
            String status,
            int attempt) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("selected_option", selectedOption);
        values.put("remarks", remarks);
        values.put("color", color);
        values.put("status", status);
        values.put("attempt", attempt);

        db.update(
                "grooming_questions",
                values,
                "groomingEcn=? AND parameter_id=?",
                new String[]{crewEcn, String.valueOf(parameterId)}
        );

        db.close();
    }
    /**
     * Changes only the option and remark of one parameter in one assessment, whichever crew it
     * belongs to; colour, status and attempt keep their values.
     */
    public void updateChecklistOptionAndRemark(
            String assessmentno,
            int questionId,
            String selectedOption,
            String remark) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("selected_option", selectedOption);
        values.put("remarks", remark);

        db.update(
                "grooming_questions",
                values,
                "assessmentNo=? AND parameter_id=?",
                new String[]{assessmentno, String.valueOf(questionId)}
        );
    }


    // Get all drafts

    public Cursor getAllGroomingDrafts() {
        // Drafts are rows whose grooming_submit text is 'false'. createdDateTime is sorted as
        // text, so newest-first holds only if the stored format sorts in time order, such as year
        // first. The caller must close the returned cursor.
        SQLiteDatabase db = this.getReadableDatabase();

        return db.query(
                "grooming_primary_details",
                null,
                "grooming_submit = ?",
                new String[]{"false"},
                null, null,
                "createdDateTime DESC"
        );
    }


    // Check if assessment exists (for update)
    public boolean checkPrimaryExists(String assessmentNo) {
        // True when a primary-details row already uses this assessmentNo. Because that column is
        // the primary key, callers use this to choose update over insert.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_primary_details",
                new String[]{"assessmentNo"},
                "assessmentNo=?",
                new String[]{assessmentNo},
                null, null, null
        );
        boolean exists = (cursor != null && cursor.getCount() > 0);
        if (cursor != null) cursor.close();
        return exists;
    }


    // Update primary details by assessmentNo
    public int updatePrimaryDetails(String assessmentNo, ContentValues values) {
        // Returns the number of rows changed: 1 when the assessment exists, 0 when it does not.
        // Nothing is inserted on 0.
        SQLiteDatabase db = this.getWritableDatabase();
        int rows = db.update(
                "grooming_primary_details",
                values,
                "assessmentNo=?",
                new String[]{assessmentNo}
        );
        db.close();
        return rows;
    }


    // Delete draft and its questions by ECN
    public boolean deleteDraftByECN(String ecn) {
        // Deletes every primary row and every question row of this ECN across all its assessments.
        // Rows in original_grooming_questions and latest_records stay. Returns true if either
        // delete removed at least one row.
        SQLiteDatabase db = this.getWritableDatabase();

        int rowsPrimary = db.delete(
                "grooming_primary_details",
                "groomingEcn=?",
                new String[]{ecn}
        );

        int rowsQuestions = db.delete(
                "grooming_questions",
                "groomingEcn=?",
                new String[]{ecn}
        );
        return (rowsPrimary > 0 || rowsQuestions > 0);
    }


    /**
     * Same filter and newest-first ordering as getAllGroomingDrafts, but maps each row to a
     * DraftGroomingModel by column name and closes the cursor.
     */
    public ArrayList<DraftGroomingModel> getAllGroomingDraftModels() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_primary_details",
                null,
                "grooming_submit = ?",
                new String[]{"false"},
                null, null,
                "createdDateTime DESC"
        );
        ArrayList<DraftGroomingModel> draftList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DraftGroomingModel model = new DraftGroomingModel();
                model.setECN(cursor.getString(cursor.getColumnIndexOrThrow("groomingEcn")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewName")));
                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("groomingDate")));
                model.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("createdDateTime")));
                model.setAssessmentNo(cursor.getString(cursor.getColumnIndexOrThrow("assessmentNo")));
                draftList.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return draftList;
    }

    /**
     * CONFLICT_REPLACE makes SQLite delete any row with the same record_id and insert this one. A
     * repeated id therefore overwrites its date, score and crew_ecn instead of adding a row.
     */
    public void insertOrUpdateLatestRecord(LatestRecordData record, String crewEcn) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("record_id", record.getId());   // PRIMARY KEY
        values.put("crew_ecn", crewEcn);
        values.put("record_date", record.getDate());
        values.put("record_score", record.getScore());

        db.insertWithOnConflict(
                "latest_records",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE   // Prevents duplicates & updates old row
        );

        db.close();
    }

    /**
     * Returns at most two records for the crew, newest record_date first. Dates compare as text,
     * so "newest" follows the text order of the stored format; no match gives an empty list.
     */
    public List<LatestRecordData> getLatestRecordsFromDB(String crewEcn) {
        List<LatestRecordData> list = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "latest_records",
                null,
                "crew_ecn=?",
                new String[]{crewEcn},
                null,
                null,
                "record_date DESC",
                "2"
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                LatestRecordData model = new LatestRecordData();
                model.setId(cursor.getString(cursor.getColumnIndexOrThrow("record_id")));
                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("record_date")));
                model.setScore(cursor.getString(cursor.getColumnIndexOrThrow("record_score")));

                list.add(model);

            } while (cursor.moveToNext());
            cursor.close();
        }
        return list;
    }
    /**
     * Same rows as getAllGroomingDraftModels but with no ORDER BY, so the order of drafts is
     * whatever SQLite returns.
     */
    public ArrayList<DraftGroomingModel> getAllGroomingDraftModelList() {
        ArrayList<DraftGroomingModel> draftList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_primary_details",
                null,
                "grooming_submit=?",
                new String[]{"false"},
                null, null, null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                DraftGroomingModel model = new DraftGroomingModel();

                model.setECN(cursor.getString(cursor.getColumnIndexOrThrow("groomingEcn")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("groomingCrewName")));
                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("groomingDate")));
                model.setAssessmentNo(cursor.getString(cursor.getColumnIndexOrThrow("assessmentNo")));
                model.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("createdDateTime")));

                draftList.add(model);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return draftList;
    }



    /**
     * Loads one assessment's checklist. attempt and gender are not copied, so those fields of each
     * model keep their defaults.
     */
    public List<GroomingModel> getChecklistByAssessmentNo(String assessmentNo) {
        List<GroomingModel> list = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_questions",
                null,
                "assessmentNo=?",
                new String[]{assessmentNo},
                null, null, null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GroomingModel model = new GroomingModel();

                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("parameter_id")));
                model.setParameter(cursor.getString(cursor.getColumnIndexOrThrow("Grooming_questions")));
                model.setCriteria(cursor.getString(cursor.getColumnIndexOrThrow("criteria")));
                model.setSelectedOption(cursor.getString(cursor.getColumnIndexOrThrow("selected_option")));
                model.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                model.setColor(cursor.getString(cursor.getColumnIndexOrThrow("color")));
                model.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));

                list.add(model);

            } while (cursor.moveToNext());

            cursor.close();
        }

        return list;
    }


/**
 * Sets attempt on every question row of the ECN. When the ECN has no rows yet, it inserts a row
 * holding only the ECN and attempt, so getAttemptCount will see that value.
 */
public void storeAttemptCount(String ecn, int attempt) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("attempt", attempt);

    int rows = db.update("grooming_questions", values, "groomingEcn = ?", new String[]{ecn});
    if (rows == 0) {
        values.put("groomingEcn", ecn);
        db.insert("grooming_questions", null, values);
    }
}


    /**
     * values must carry assessmentNo and parameter_id, because both are bound as the match. Update
     * runs first and insert only when no row matched, so an existing row is edited rather than
     * duplicated.
     */
    public void insertOrUpdateChecklist(ContentValues values) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = db.update(
                "grooming_questions",
                values,
                "assessmentNo=? AND parameter_id=?",
                new String[]{values.getAsString("assessmentNo"), values.getAsString("parameter_id")}
        );
        if (rowsAffected == 0) {
            db.insert("grooming_questions", null, values);
        }
        db.close();
    }

    /**
     * Matches on parameter_id alone, so the values are written into that parameter's row for every
     * crew and every assessment in the table.
     */
    public void updateSingleChecklistItem(int parameterId, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        db.update("grooming_questions", values, "parameter_id = ?", new String[]{String.valueOf(parameterId)});
        db.close();
    }

    /**
     * True when at least one primary-details row exists for the ECN; moveToFirst succeeding is the
     * test.
     */
    public boolean checkDraftExistsForECN(String ecn) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_primary_details",
                new String[]{"groomingEcn"},
                "groomingEcn=?",
                new String[]{ecn},
                null, null, null
        );
        boolean exists = cursor != null && cursor.moveToFirst();
        if (cursor != null) cursor.close();
        return exists;
    }

    /**
     * Updates every primary-details row of the ECN and returns how many changed; 0 means no draft
     * and nothing is inserted.
     */
    public int updateDraftByECN(String ecn, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        return db.update(
                "grooming_primary_details",
                values,
                "groomingEcn=?",
                new String[]{ecn}
        );
    }



    /**
     * Returns every primary-details row of the ECN, possibly more than one; the caller closes the
     * cursor.
     */
    public Cursor getDraftByECN(String ecn) {
        SQLiteDatabase db = this.getReadableDatabase();

        return db.query(
                "grooming_primary_details",
                null,
                "groomingEcn=?",
                new String[]{ecn},
                null,
                null,
                null
        );
    }
    /**
     * Returns at most one row, since assessmentNo is the primary key; the caller closes the
     * cursor.
     */
    public Cursor getDraftByAssessmentNo(String assessmentno) {
        SQLiteDatabase db = this.getReadableDatabase();

        return db.query(
                "grooming_primary_details",
                null,
                "assessmentNo=?",
                new String[]{assessmentno},
                null,
                null,
                null
        );
    }



    //----------------------------------------------DUTY---------------------------------------------------------------

    //  Insert row into crew_duty
    public void insertCrewDuty(String name) {
        // No duplicate check: inserting the same name twice gives two rows, so callers reloading
        // the list should call clearCrewDutyTable first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("sectionName", name);

        db.insert("crew_duty", null, cv);
        db.close();
    }

    //  Insert row into crew_location
    public void insertCrewLocation(String name) {
        // Same as insertCrewDuty, with the same need to clear the table before reloading.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put("sectionName", name);

        db.insert("crew_location", null, cv);
        db.close();
    }

    /**
     * Copies only sectionName into each Duty; the generated sectionId is not read.
     */
    public List<Duty> getAllCrewDuties() {
        List<Duty> list = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM crew_duty", null);

        if (cursor.moveToFirst()) {
            do {
                Duty duty = new Duty();
                duty.setName(cursor.getString(cursor.getColumnIndexOrThrow("sectionName")));
                list.add(duty);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Copies only sectionName into each Location, in cursor order.
     */
    public List<Location> getAllCrewLocations() {
        List<Location> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM crew_location", null);
        if (cursor.moveToFirst()) {
            do {
                Location location = new Location();
                location.setName(cursor.getString(cursor.getColumnIndexOrThrow("sectionName")));
                list.add(location);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Empties the duty list; thanks to AUTOINCREMENT, rows added afterwards get new, higher ids.
     */
    public void clearCrewDutyTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("crew_duty", null, null);
    }

    /**
     * Empties the location list in the same way.
     */
    public void clearCrewLocationTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("crew_location", null, null);
    }

    /**
     * Upserts one answer keyed by ECN and parameter with a count-then-write step. The values carry
     * no assessmentNo, so inserted rows have a null assessmentNo, and an update rewrites every row
     * of that pair across assessments. Gender is neither written nor cleared.
     */
    public void insertOrUpdateChecklistAnswer(
            String crewEcn,
            int parameterId,
            String parameterName,
            String criteria,
            String selectedOption,
            String remarks,
            String color,
            String status,
            int attempt) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Check if record already exists
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM grooming_questions WHERE groomingEcn=? AND parameter_id=?",
                new String[]{crewEcn, String.valueOf(parameterId)}
        );

        int count = 0;
        // If the cursor yields no row, count stays 0 and the method takes the insert branch.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put("groomingEcn", crewEcn);
        values.put("parameter_id", parameterId);
        values.put("Grooming_questions", parameterName);
        values.put("criteria", criteria);
        values.put("selected_option", selectedOption);
        values.put("remarks", remarks);
        values.put("color", color);
        values.put("attempt", attempt);
        values.put("status", status);

        if (count > 0) {
            // Update existing row
            db.update(
                    "grooming_questions",
                    values,
                    "groomingEcn=? AND parameter_id=?",
                    new String[]{crewEcn, String.valueOf(parameterId)}
            );
        } else {
            // Insert new row
            db.insert("grooming_questions", null, values);
        }

        db.close();
    }
    /**
     * Keeps a per-ECN copy of each answer in original_grooming_questions, including gender, which
     * getOriginalStatus later reads. No assessmentNo is stored, so the count check is what keeps
     * one row per ECN and parameter.
     */
    public void insertOrUpdateIntoOriginalQuestionTable(
            String crewEcn,
            int parameterId,
            String parameterName,
            String criteria,
            String selectedOption,
            String remarks,
            String color,
            String status,
            int attempt , String gender) {

        SQLiteDatabase db = this.getWritableDatabase();

        // Check if record already exists
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM original_grooming_questions WHERE groomingEcn=? AND parameter_id=?",
                new String[]{crewEcn, String.valueOf(parameterId)}
        );

        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put("groomingEcn", crewEcn);
        values.put("parameter_id", parameterId);
        values.put("Grooming_questions", parameterName);
        values.put("criteria", criteria);
        values.put("selected_option", selectedOption);
        values.put("remarks", remarks);
        values.put("color", color);
        values.put("attempt", attempt);
        values.put("status", status);
        values.put("groomingGender",gender);

        if (count > 0) {
            // Update existing row
            db.update(
                    "original_grooming_questions",
                    values,
                    "groomingEcn=? AND parameter_id=?",
                    new String[]{crewEcn, String.valueOf(parameterId)}
            );
        } else {
            // Insert new row
            db.insert("original_grooming_questions", null, values);
        }

        db.close();
    }

    /**
     * Same upsert as the nine-argument version but also writes groomingGender, which
     * getChecklistByGender filters on.
     */
    public void insertOrUpdateChecklistAnswer(String crewEcn, int parameterId,
                                              String parameterName, String criteria,
                                              String selectedOption, String remarks,
                                              String color, String status,int attempt, String gender) {
        SQLiteDatabase db = getWritableDatabase(); // open DB

        // Check if a record already exists
        Cursor cursor = db.rawQuery(
                "SELECT COUNT(*) FROM grooming_questions WHERE groomingEcn=? AND parameter_id=?",
                new String[]{crewEcn, String.valueOf(parameterId)}
        );

        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put("groomingEcn", crewEcn);
        values.put("parameter_id", parameterId);
        values.put("Grooming_questions", parameterName);
        values.put("criteria", criteria);
        values.put("selected_option", selectedOption);
        values.put("remarks", remarks);
        values.put("color", color);
        values.put("attempt", attempt);
        values.put("status", status);
        values.put("groomingGender",gender);

        if (count > 0) {
            // Update existing row
            db.update("grooming_questions", values,
                    "groomingEcn=? AND parameter_id=?",
                    new String[]{crewEcn, String.valueOf(parameterId)});
        } else {
            db.insert("grooming_questions", null, values);
        }

        db.close();
    }
    /**
     * Narrows the seven-argument update to one assessment. Rows inserted without an assessmentNo
     * have a null there, so this filter never matches them.
     */
    public void updateChecklistAnswerWithAllFields(
            String assessmentId,
            String crewEcn,
            int parameterId,
            String selectedOption,
            String remarks,
            String color,
            String status,
            int attempt) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("selected_option", selectedOption);
        values.put("remarks", remarks);
        values.put("color", color);
        values.put("status", status);
        values.put("attempt", attempt);

        db.update(
                "grooming_questions",
                values,
                "groomingEcn=? AND parameter_id=? AND assessmentNo=?",
                new String[]{crewEcn, String.valueOf(parameterId), assessmentId}
        );

        db.close();
    }

    /**
     * Returns every question row of the crew, whatever its assessment or status, with attempt and
     * status filled in.
     */
    public List<GroomingModel> getChecklistByCrewEcn(String crewEcn) {
        List<GroomingModel> checklist = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_questions",
                null,
                "groomingEcn=?",
                new String[]{crewEcn},
                null, null, null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GroomingModel model = new GroomingModel();
                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("parameter_id")));
                model.setParameter(cursor.getString(cursor.getColumnIndexOrThrow("Grooming_questions")));
                model.setCriteria(cursor.getString(cursor.getColumnIndexOrThrow("criteria")));
                model.setSelectedOption(cursor.getString(cursor.getColumnIndexOrThrow("selected_option")));
                model.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                model.setColor(cursor.getString(cursor.getColumnIndexOrThrow("color")));
                model.setAttempt(cursor.getInt(cursor.getColumnIndexOrThrow("attempt")));
                model.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));

                checklist.add(model);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return checklist;
    }
    /**
     * Highest attempt stored for the crew: for rows with attempts 1, 2 and 2 it returns 2. With no
     * rows, MAX yields a single NULL, which is read here as 0.
     */
    public int getAttemptCount(String crewEcn) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "SELECT MAX(attempt) FROM grooming_questions WHERE groomingEcn=?",
                new String[]{crewEcn}
        );

        int attempt = 0;

        if (cursor != null && cursor.moveToFirst()) {
            attempt = cursor.getInt(0);
            cursor.close();
        }

        return attempt;
    }

    /**
     * Takes only an ECN and returns the crew's rows whose status is exactly 'DRAFT', across all
     * assessments.
     */
    public List<GroomingModel> getChecklistByCrewEcnAndAssessment(String crewEcn) {
        List<GroomingModel> checklist = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(
                "grooming_questions",
                null,
                "groomingEcn=? AND status=?",
                new String[]{crewEcn, "DRAFT"},
                null, null, null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GroomingModel model = new GroomingModel();

                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("parameter_id")));
                model.setParameter(cursor.getString(cursor.getColumnIndexOrThrow("Grooming_questions")));
                model.setCriteria(cursor.getString(cursor.getColumnIndexOrThrow("criteria")));
                model.setSelectedOption(cursor.getString(cursor.getColumnIndexOrThrow("selected_option")));
                model.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                model.setColor(cursor.getString(cursor.getColumnIndexOrThrow("color")));
                model.setAttempt(cursor.getInt(cursor.getColumnIndexOrThrow("attempt")));
                model.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
                checklist.add(model);

            } while (cursor.moveToNext());

            cursor.close();
        }

        return checklist;
    }



    /**
     * The match includes status, so rows with another status are left alone. For example, if
     * parameter 5 of an ECN has a 'SUBMIT' row and this is called with 'DRAFT', the update hits
     * nothing and a second row is inserted. Inserted rows carry no assessmentNo.
     */
    public void insertOrUpdateChecklist(String crewEcn, int paramId, String parameterName, String criteria, String selectedOption, String remarks, String color, String status,int attempt) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("groomingEcn", crewEcn);
        values.put("parameter_id", paramId);
        values.put("Grooming_questions", parameterName);
        values.put("criteria", criteria);
        values.put("selected_option", selectedOption);
        values.put("remarks", remarks);
        values.put("color", color);
        values.put("status", status);
        values.put("attempt", attempt);


        // Try to update first
        int rowsUpdated = db.update(
                "grooming_questions",
                values,
                "groomingEcn=? AND parameter_id=? AND status=?",
                new String[]{crewEcn, String.valueOf(paramId), status}
        );

        // If no rows updated, insert new
        if (rowsUpdated == 0) {
            db.insert("grooming_questions", null, values);
        }
    }
    /**
     * Status is used only as a filter and is not copied into the models; it equals the argument
     * for every row returned.
     */
    public List<GroomingModel> getChecklistByCrewEcnAndStatus(String crewEcn, String status) {
        List<GroomingModel> checklist = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(
                "grooming_questions",
                null,
                "groomingEcn=? AND status=?",
                new String[]{crewEcn, status},
                null, null, null
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GroomingModel model = new GroomingModel();

                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("parameter_id")));
                model.setParameter(cursor.getString(cursor.getColumnIndexOrThrow("Grooming_questions")));
                model.setCriteria(cursor.getString(cursor.getColumnIndexOrThrow("criteria")));
                model.setSelectedOption(cursor.getString(cursor.getColumnIndexOrThrow("selected_option")));
                model.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
                model.setColor(cursor.getString(cursor.getColumnIndexOrThrow("color")));
                model.setAttempt(cursor.getInt(cursor.getColumnIndexOrThrow("attempt")));

                checklist.add(model);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return checklist;
    }

    /**
     * Returns at most the first ten rows with this gender, which may come from any crew or
     * assessment. Only the parameter definition, gender and attempt are copied.
     */
    public List<GroomingModel> getChecklistByGender(String gender) {
        List<GroomingModel> list = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery(
                "SELECT * FROM grooming_questions WHERE groomingGender=? LIMIT 10",
                new String[]{gender}
        );

        if (cursor != null && cursor.moveToFirst()) {
            do {
                GroomingModel model = new GroomingModel();

                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("parameter_id")));
                model.setParameter(cursor.getString(cursor.getColumnIndexOrThrow("Grooming_questions")));
                model.setCriteria(cursor.getString(cursor.getColumnIndexOrThrow("criteria")));
                model.setGender(cursor.getString(cursor.getColumnIndexOrThrow("groomingGender")));
                model.setAttempt(cursor.getInt(cursor.getColumnIndexOrThrow("attempt")));

                list.add(model);
            } while (cursor.moveToNext());

            cursor.close();
        }

        return list;
    }

    /**
     * Returns the 'SUBMIT' rows of the crew's highest submitted attempt. If attempts 1 and 2 were
     * submitted, only attempt 2's rows come back. With no submitted rows the subquery gives NULL,
     * nothing equals it, and the list is empty. Each model carries only the id, option and colour.
     */
    public List<GroomingModel> getLastSubmittedChecklist(String ecn) {

        SQLiteDatabase db = this.getReadableDatabase();
        List<GroomingModel> list = new ArrayList<>();

        // Get SUBMITTED records with latest attempt for this ECN
        String query =
                "SELECT * FROM grooming_questions " +
                        "WHERE groomingEcn = ? " +
                        "AND status = 'SUBMIT' " +
                        "AND attempt = ( " +
                        "    SELECT MAX(attempt) FROM grooming_questions " +
                        "    WHERE groomingEcn = ? AND status = 'SUBMIT'" +
                        ")";

        Cursor c = db.rawQuery(query, new String[]{ecn, ecn});

        if (c.moveToFirst()) {
            do {
                GroomingModel model = new GroomingModel();

                model.setId(c.getInt(c.getColumnIndexOrThrow("parameter_id")));
                model.setSelectedOption(c.getString(c.getColumnIndexOrThrow("selected_option")));
                model.setColor(c.getString(c.getColumnIndexOrThrow("color")));

                list.add(model);

            } while (c.moveToNext());
        }

        c.close();
        db.close();

        return list;
    }


    /**
     * Reads the status kept in original_grooming_questions for one ECN and parameter. Returns the
     * first match, or null when there is none.
     */
    public String getOriginalStatus(String ecn, int parameterId) {

        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.query(
                "original_grooming_questions",
                new String[]{"status"},
                "groomingEcn=? AND parameter_id=?",
                new String[]{ecn, String.valueOf(parameterId)},
                null, null, null
        );

        String status = null;
        if (cursor != null && cursor.moveToFirst()) {
            status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
        }
        if (cursor != null) cursor.close();

        return status;
    }


}
