/*
 * Holds the table and column name constants for the local SQLite schema, covering the assessment,
 * flight, crew, question, grooming and base-audit data, plus the CREATE TABLE statements that
 * build those tables. The CREATE strings spell every name out literally instead of concatenating
 * the constants, so a constant and its table definition stay in step only if both are edited
 * together. Several constants share one literal, so one column name can appear in several tables
 * and sometimes under two constant names. Most tables carry an assessmentNo column. It is declared
 * INTEGER in the assessment, flight, crew, question and remarks tables, but TEXT in the grooming
 * and base-audit ones.
 */
package com.dalnelio.cabincrewaudit.database;

public class DatabaseMetadata {

    /**
     * Same literal as SharedPreferenceManager.USER_ECN.
     */
    public static final String USER_ECN = "user_ecn";
    public static final String COLUMN_USER_USERNAME = "user_username";

    /**
     * tableData holds one row per assessment keyed by assessmentNo, and its CREATE statement also
     * declares flightStd, the literal of COLUMN_STD.
     */
    public static final String TABLE_DATA = "tableData";
    public static final String COLUMN_ASSESSMENT_ID = "assessmentNo";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_DATE_TIME_STAMP = "dateTime";
    public static final String COLUMN_AUDITOR_NAME = "auditorName";
    /**
     * isSubmitted is a TEXT column, so submission state is stored as a string rather than a
     * number.
     */
    public static final String COLUMN_IS_SUBMITTED = "isSubmitted";
    /**
     * The same submittedAssessment column name is used in tableData and in
     * submittedAssessmentsEntry.
     */
    public static final String COLUMN_SUBMITTED_ASSESSMENT_NO = "submittedAssessment";

    /**
     * assessmentEntry repeats assessmentNo, auditorName and dateTime from tableData without the
     * data or submission columns.
     */
    public static final String TABLE_ASSESSMENT = "assessmentEntry";

    /**
     * flightEntry has no key, so several flight rows can carry the same assessmentNo and
     * duplicates are accepted.
     */
    public static final String TABLE_FLIGHT_DETAILS = "flightEntry";
    public static final String COLUMN_FLIGHT_DATE = "flightDate";
    public static final String COLUMN_FLIGHT_NUMBER = "flightNumber";
    public static final String COLUMN_ORIGIN = "originStation";
    public static final String COLUMN_AIRCRAFT_TYPE = "aircraftType";
    public static final String COLUMN_AIRCRAFT_REGISTRATION = "aircraftRegistration";
    public static final String COLUMN_ARRIVAL = "arrivalStation";
    public static final String COLUMN_CREW_COMPLIMENT = "crewCompliment";
    public static final String COLUMN_STD = "flightStd";
    public static final String COLUMN_STA = "flightSta";
    public static final String COLUMN_BLOCK_TIME = "blockTime";
    public static final String COLUMN_PAX_LOAD = "paxLoad";
    public static final String COLUMN_SEAT_NO = "seatNo";

    /**
     * Questions live in a table named departmentEntry, and sectionName and sectionScore are stored
     * on each question row rather than in a separate section table.
     */
    public static final String TABLE_QUESTIONS = "departmentEntry";
    public static final String COLUMN_QUESTION = "question";
    public static final String COLUMN_QUESTION_RATING = "rating";
    /**
     * The literal remarks is shared with REMARKS and COLUMN_BASE_REMARKS, so those three constants
     * name the remarks column of departmentEntry, the grooming tables and baseAuditEntries alike.
     */
    public static final String COLUMN_QUESTION_REMARKS = "remarks";
    /**
     * COLUMN_SECTION_NAME and COLUMN_NAME are both sectionName; the first belongs to
     * departmentEntry, the second matches the crew_duty and crew_location schemas.
     */
    public static final String COLUMN_SECTION_NAME = "sectionName";
    public static final String COLUMN_SECTION_SCORE = "sectionScore";

    /**
     * The sectionId and sectionName pair listed under sectionsEntry is the same pair that
     * crew_duty and crew_location are created with.
     */
    public static final String TABLE_SECTIONS = "sectionsEntry";
    public static final String COLUMN_SECTION_ID = "sectionId";
    public static final String COLUMN_NAME = "sectionName";

    /**
     * crew_duty and crew_location share one schema with an AUTOINCREMENT sectionId, so SQLite
     * never reuses an id there after its row is deleted.
     */
    public static final String TABLE_CREW_DUTY = "crew_duty";
    public static final String TABLE_CREW_LOCATION = "crew_location";

    /**
     * crewEntry has no primary key and links rows only through assessmentNo, so one assessment can
     * list many crew members.
     */
    public static final String TABLE_CREW = "crewEntry";
    public static final String COLUMN_CREW_NAME = "crewName";
    public static final String COLUMN_CREW_BASE = "crewBase";
    public static final String COLUMN_CREW_POSITION = "crewPosition";
    public static final String COLUMN_NCR_CREW = "ncrCrew";

    public static final String TABLE_SUBMITTED_ASSESSMENTS = "submittedAssessmentsEntry";

    /**
     * auditorRemarksEntry stores remark text against an assessmentNo with no key, so an assessment
     * can hold several remarks.
     */
    public static final String TABLE_AUDITOR_REMARKS = "auditorRemarksEntry";
    public static final String COLUMN_AUDITOR_REMARK = "auditorRemarks";


    /**
     * grooming_questions and original_grooming_questions have identical columns in the same order,
     * so a row from one fits the other unchanged.
     */
    public static final String TABLE_GROOMING_QUESTIONS = "grooming_questions";
    public static final String TABLE_ORIGINAL_GROOMING_QUESTIONS = "original_grooming_questions";

    public static final String GROOMING_ECN = "groomingEcn";
    public static final String PARAMETER_ID = "parameter_id";
    /**
     * The column literal Grooming_questions differs from the table name grooming_questions only by
     * case, and SQLite compares identifiers without regard to case.
     */
    public static final String GROOMING_QUESTION = "Grooming_questions";
    public static final String SELECTED_OPTION = "selected_option";
    public static final String CRITERIA = "criteria";
    /**
     * attempt is declared INTEGER while the other grooming answer fields are TEXT.
     */
    public static final String ATTEMPT = "attempt";
    public static final String COLOR = "color";
    public static final String STATUS = "status";
    public static final String REMARKS = "remarks";

    /**
     * grooming_primary_details holds the header row of a grooming assessment, keyed by its TEXT
     * assessmentNo.
     */
    public static final String TABLE_GROOMING_PRIMARY_DETAILS = "grooming_primary_details";
    public static final String GROOMING_GENDER = "groomingGender";
    public static final String GROOMING_CREW_NAME = "groomingCrewName";
    public static final String GROOMING_CREW_BASE = "groomingCrewBase";
    public static final String GROOMING_CREW_DUTY = "groomingCrewDuty";
    public static final String GROOMING_BO_NAME = "groomingBoName";
    public static final String GROOMING_DATE = "groomingDate";
    public static final String GROOMING_LOCATION = "grooming_location";
    public static final String GROOMING_ID = "groomingId";
    public static final String GROOMING_FLIGHT_NUMBER = "groomingFlightNumber";
    public static final String GROOMING_SUBMIT = "grooming_submit";


    /**
     * Because assessmentNo is INTEGER PRIMARY KEY, SQLite uses it as the rowid: an insert without
     * it gets one more than the largest existing key, e.g. 8 after 7, and inserting an existing
     * number fails on the key.
     */
    public static final String CREATE_TABLE_DATA = "Create table tableData ( " +
            "assessmentNo INTEGER PRIMARY KEY," +
            "data TEXT ," +
            "dateTime TEXT ," +
            "auditorName TEXT ," +
            "isSubmitted TEXT ," +
            "submittedAssessment TEXT , " +
            "flightStd TEXT )";

    public static final String CREATE_TABLE_CREW = "Create table crewEntry ( " +
            "crewName TEXT ," +
            "crewBase TEXT ," +
            "crewPosition TEXT ," +
            "assessmentNo INTEGER )";

    /**
     * assessmentNo sits between arrivalStation and crewCompliment here, so code reading this table
     * by column position must count it.
     */
    public static final String CREATE_TABLE_FLIGHT_DETAILS = "Create table flightEntry ( " +
            "flightDate TEXT ," +
            "flightNumber TEXT ," +
            "originStation TEXT ," +
            "aircraftType TEXT ," +
            "aircraftRegistration TEXT ," +
            "arrivalStation TEXT ," +
            "assessmentNo INTEGER ," +
            "crewCompliment TEXT ," +
            "flightStd TEXT ," +
            "flightSta TEXT ," +
            "blockTime TEXT ," +
            "paxLoad TEXT ," +
            "seatNo TEXT )";

    public static final String CREATE_TABLE_QUESTIONS = "Create table departmentEntry ( " +
            "question TEXT ," +
            "rating TEXT ," +
            "remarks TEXT ," +
            "sectionName TEXT ," +
            "sectionScore TEXT ," +
            "assessmentNo INTEGER )";

    public static final String CREATE_TABLE_ASSESSMENT = "Create table assessmentEntry ( " +
            "assessmentNo INTEGER PRIMARY KEY," +
            "auditorName TEXT ," +
            "dateTime TEXT )";

    public static final String CREATE_TABLE_CREW_DUTY = "CREATE TABLE crew_duty (" +
            "sectionId INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "sectionName TEXT)";

    public static final String CREATE_TABLE_CREW_LOCATION = "CREATE TABLE crew_location (" +
            "sectionId INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "sectionName TEXT)";

    /**
     * Nothing here is unique per assessmentNo, so one assessment can have several
     * submittedAssessment rows.
     */
    public static final String CREATE_TABLE_SUBMITTED_ASSESSMENTS = "Create table submittedAssessmentsEntry ( " +
            "assessmentNo INTEGER ," +
            "submittedAssessment TEXT )";

    public static final String CREATE_TABLE_AUDITOR_REMARKS = "Create table auditorRemarksEntry ( " +
            "auditorRemarks TEXT ," +
            "assessmentNo INTEGER )";

    /**
     * The UNIQUE triple means a second insert with the same assessmentNo, parameter_id and
     * groomingEcn, e.g. ("12", 3, "E1") twice, raises a constraint conflict that aborts it, or
     * replaces the earlier row under a REPLACE conflict strategy; the same parameter for another
     * ECN is a separate row.
     */
    public static final String CREATE_TABLE_GROOMING_QUESTIONS =
            "CREATE TABLE grooming_questions (" +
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
                    "UNIQUE (assessmentNo, parameter_id, groomingEcn))";

    public static final String CREATE_TABLE_GROOMING_ORIGINAL_QUESTIONS =
            "CREATE TABLE original_grooming_questions (" +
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
                    "UNIQUE (assessmentNo, parameter_id, groomingEcn))";


    /**
     * TEXT PRIMARY KEY allows one header row per assessmentNo, and a second insert with the same
     * key conflicts; groomingEcn and groomingGender use the same names as in grooming_questions.
     */
    public static final String CREATE_TABLE_PRIMARY_DETAILS =
            "CREATE TABLE grooming_primary_details (" +
                    "assessmentNo TEXT PRIMARY KEY, " +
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
                    ")";

    /**
     * createdDateTime is declared after the statement that uses its literal, and only
     * grooming_primary_details has this column.
     */
    public static final String CREATED_DATE_TIME = "createdDateTime";

    public static final String TABLE_LATEST_RECORDS = "latest_records";
    public static final String COLUMN_RECORD_ID = "record_id";
    public static final String COLUMN_ECN = "crew_ecn";
    public static final String COLUMN_DATE = "record_date";
    public static final String COLUMN_SCORE = "record_score";
    /**
     * record_id is the only key, so a crew_ecn can appear in many rows as long as each has its own
     * record_id.
     */
    public static final String CREATE_TABLE_LATEST_RECORDS = "CREATE TABLE latest_records (" +
            "record_id TEXT PRIMARY KEY," +
            "crew_ecn TEXT," +
            "record_date TEXT," +
            "record_score TEXT)";

    //Base Audit

    public static final String TABLE_BASE_STATIONS = "baseAuditStationEntries";
    public static final String COLUMN_BASE_SUBMISSION_DATE = "SubmissionDate";
    /**
     * stationCode is also the station column of baseAuditDrafts.
     */
    public static final String COLUMN_BASE_STATION_CODE = "stationCode";
    public static final String COLUMN_BASE_STATION_NAME = "stationName";

    public static final String TABLE_BASE_AUDIT_DRAFTS = "baseAuditDrafts";
    public static final String COLUMN_BASE = "sectionBase";
    public static final String COLUMN_BASE_HEAD_NAME = "BaseHeadName";
    public static final String COLUMN_BASE_AUDIT_DATE = "AuditDate";
    public static final String COLUMN_BASE_CODE = "sectionBaseCode";
    /**
     * BaseFormSubmitted is a column of both baseAuditDrafts and baseAuditEntries.
     */
    public static final String COLUMN_BASE_FORM_SUBMITTED = "BaseFormSubmitted";
    /**
     * COLUMN_BASE_ECN is the bare literal ECN, equal to SharedPreferenceManager.ECN.
     */
    public static final String COLUMN_BASE_ECN = "ECN";


    /**
     * Each baseAuditEntries row pairs a category and a question, with both ids and both texts, and
     * adds options and remarks under an assessmentNo.
     */
    public static final String TABLE_BASE_AUDIT = "baseAuditEntries";
    public static final String COLUMN_BASE_QUESTION_ID = "questionsId";
    public static final String COLUMN_BASE_CATEGORY_ID = "categoryId";
    public static final String COLUMN_BASE_QUESTION = "question";
    public static final String COLUMN_BASE_CATEGORY = "category";
    public static final String COLUMN_BASE_OPTIONS = "options";
    public static final String COLUMN_BASE_REMARKS = "remarks";


    /**
     * Station rows have no key, so the same stationCode can be stored more than once.
     */
    public static final String CREATE_TABLE_BASE_AUDIT_STATIONS = "Create table baseAuditStationEntries ( " +
            "stationCode TEXT ," +
            "SubmissionDate TEXT ," +
            "stationName TEXT )";

    /**
     * Drafts store the station under stationCode, the literal of COLUMN_BASE_STATION_CODE, and
     * have no key, so several drafts can share an assessmentNo.
     */
    public static final String CREATE_TABLE_BASE_AUDIT_DRAFTS = "Create table baseAuditDrafts ( " +
            "ECN TEXT ," +
            "BaseHeadName TEXT ," +
            "AuditDate TEXT ," +
            "stationCode TEXT ," +
            "BaseFormSubmitted TEXT ," +
            "assessmentNo TEXT )";

    /**
     * Every column is TEXT, so ids such as questionsId and categoryId compare and sort as strings,
     * e.g. "10" before "2".
     */
    public static final String CREATE_TABLE_BASE_AUDIT = "Create table baseAuditEntries ( " +
            "assessmentNo TEXT ," +
            "categoryId TEXT ," +
            "category TEXT ," +
            "questionsId TEXT ," +
            "question TEXT ," +
            "options TEXT ," +
            "remarks TEXT ," +
            "BaseFormSubmitted TEXT )";


}
