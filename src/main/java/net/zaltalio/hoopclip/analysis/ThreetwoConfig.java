/*
 * Holds fixed analysis constants, with no state and no behaviour. The names group them by area:
 * detector input, seed and trigger gaps, rim, ball tracking, person tracking, identity, pose,
 * event timing, and class labels and indices. All of them are primitive or String constants set
 * from constant expressions, so Java copies their values into every class that reads them.
 * Changing one therefore takes effect only after those classes are recompiled.
 */
package net.zaltalio.hoopclip.analysis;

/**
 * Fixed tuning constants for detection, tracking and event analysis.
 */
public final class ThreetwoConfig {
    public static final int $stable = 0;

    /**
     * The detector input is 960 wide and 544 high; DETECTOR_IMAGE_SIZE equals the width.
     */
    public static final double DETECTOR_CONFIDENCE = 0.05;
    public static final double DETECTOR_IOU = 0.50;
    public static final int DETECTOR_BATCH_SIZE = 2;
    public static final int DETECTOR_IMAGE_HEIGHT = 544;
    public static final int DETECTOR_IMAGE_WIDTH = 960;
    public static final int DETECTOR_IMAGE_SIZE = 960;

    public static final int SEED_MERGE_GAP = 30;
    public static final int SEED_MAX_GAP = 24;
    public static final int TRIGGER_DELAY_FRAMES = 10;

    public static final double MINIMUM_RIM_CONFIDENCE = 0.25;
    public static final int RIM_CLUSTER_MAX_ANCHORS = 4;

    public static final int BALL_TRACK_MEMORY_FRAMES = 10;
    public static final double BALL_PROCESS_VARIANCE = 49.0;
    /**
     * In these two tiers, HIGH pairs the lower minimum score 0.46 with the wider Mahalanobis limit
     * 12, and LOW pairs 0.54 with 7.
     */
    public static final double BALL_HIGH_MINIMUM_SCORE = 0.46;
    public static final double BALL_LOW_MINIMUM_SCORE = 0.54;
    public static final double BALL_HIGH_MAHALANOBIS = 12.0;
    public static final double BALL_LOW_MAHALANOBIS = 7.0;
    public static final double BALL_MAXIMUM_OBSERVED_SPEED = 90.0;
    public static final double BALL_MAXIMUM_ACCELERATION = 50.0;
    public static final double BALL_TRUSTED_ASPECT_RATIO = 1.5;
    public static final double BALL_MAXIMUM_ASPECT_RATIO = 3.5;
    public static final int BALL_MAXIMUM_PREDICTION_GAP = 3;
    public static final double BALL_MAXIMUM_AREA_FRACTION = 0.008;
    public static final double BALL_MAXIMUM_DIMENSION_FACTOR = 1.45;
    public static final double BALL_CANDIDATE_CONFIDENCE = 0.05;
    public static final double BALL_NEW_TRACK_CONFIDENCE = 0.25;
    public static final double BALL_MINIMUM_NEW_TRACK_DISTANCE = 45.0;
    public static final int BALL_CONFIRMATION_WINDOW = 3;
    public static final int BALL_CONFIRMATION_HITS = 2;
    public static final int BALL_MAXIMUM_TRACKS = 8;
    public static final double BALL_TENTATIVE_SEARCH_RADIUS = 90.0;
    public static final double BALL_SEARCH_RADIUS_BASE = 60.0;
    public static final double BALL_SEARCH_RADIUS_PER_MISS = 25.0;
    public static final double BALL_SEARCH_RADIUS_MAXIMUM = 140.0;
    public static final boolean BALL_EXPIRE_UNCONFIRMED_TRACKS = true;

    /**
     * These five values repeat the BALL_ tier and process-variance values exactly, so editing one
     * group leaves the other unchanged.
     */
    public static final double E091_HIGH_MAHALANOBIS = 12.0;
    public static final double E091_HIGH_MINIMUM_SCORE = 0.46;
    public static final double E091_LOW_MAHALANOBIS = 7.0;
    public static final double E091_LOW_MINIMUM_SCORE = 0.54;
    public static final double E091_PROCESS_VARIANCE = 49.0;

    public static final int VIDEO_CROP_LEFT = 0;

    public static final double EVENT_DETECTION_CONFIDENCE = 0.25;
    public static final double LOOKBACK_SECONDS = 8.0;
    public static final double EVENT_TRACKER_FALLBACK_RIM_WIDTH = 37.5;
    public static final double MAKE_MIN_FIT_INLIER_RATIO = 0.80;
    public static final double MAKE_MAX_FIT_RMSE = 12.0;
    public static final double MAKE_MAX_HORIZONTAL_ERROR = 0.30;
    public static final double MAKE_STATE_SCORE = 0.55;
    public static final int MAKE_MIN_OBSERVED_CROSSING = 1;
    public static final double IDENTITY_LOOKBACK_SECONDS = 2.0;
    public static final double IDENTITY_POST_SECONDS = 0.50;
    public static final double IDENTITY_SIMILARITY_THRESHOLD = 0.82;
    public static final double IDENTITY_MINIMUM_MARGIN = 0.05;
    public static final int IDENTITY_MAXIMUM_SAMPLES = 6;
    public static final String IDENTITY_ARCHITECTURE = "osnet_x0_25";
    /**
     * The identity and EVENT_REID settings name the same model asset and architecture, but only
     * IDENTITY_ENABLED is true.
     */
    public static final String IDENTITY_MODEL_ASSET = "models/osnet_x0_25_msmt17_fp16.tflite";
    public static final boolean IDENTITY_ENABLED = true;
    public static final boolean POSE_ENABLED = false;
    public static final double PERSON_DETECTION_CONFIDENCE = 0.25;
    public static final double PERSON_MATCH_THRESH = 0.70;
    public static final double PERSON_TAI_THR = 0.55;
    public static final int PERSON_MIN_TRACK_LEN = 3;
    public static final int PERSON_TRACK_BUFFER = 15;
    /**
     * These four weights add up to 1.15, not 1.
     */
    public static final double PERSON_IOU_WEIGHT = 0.5;
    public static final double PERSON_CONF_WEIGHT = 0.1;
    public static final double PERSON_ANGLE_WEIGHT = 0.05;
    public static final double PERSON_REID_WEIGHT = 0.5;
    public static final double PERSON_PENALTY_P = 0.2;
    public static final double PERSON_PENALTY_Q = 0.4;
    /**
     * PERSON_TRACK_HIGH, PERSON_NEW_TRACK_THRESH and PERSON_DETECTION_CONFIDENCE all equal 0.25.
     */
    public static final double PERSON_TRACK_HIGH = 0.25;
    public static final double PERSON_TRACK_LOW = 0.1;
    public static final double PERSON_NEW_TRACK_THRESH = 0.25;
    public static final double PERSON_LOST_MATCH_THRESH = 0.0;
    public static final double PERSON_REDUCE_STEP = 0.05;
    public static final double EVENT_TRACKER_LOOKBACK_SECONDS = 3.0;
    public static final double EVENT_TRACKER_POST_SECONDS = 0.5;
    public static final String EVENT_TRACKER_PROFILE = "windowed_adaptive";
    public static final double POSE_CONFIDENCE = 0.20;
    public static final int POSE_IMAGE_SIZE = 256;
    public static final boolean POSE_AMBIGUOUS_ONLY = true;
    public static final double E93_DETECTION_CONFIDENCE = 0.25;

    public static final String EVENT_REID_MODEL_ASSET = "models/osnet_x0_25_msmt17_fp16.tflite";
    public static final String EVENT_REID_ARCHITECTURE = "osnet_x0_25";
    public static final int EVENT_REID_MAXIMUM_SAMPLES = 6;
    public static final boolean EVENT_REID_ENABLED = false;

    public static final String LABEL_BALL = "ball";
    public static final String LABEL_RIM = "rim";
    public static final String LABEL_HUMAN = "human";
    /**
     * The class indices run ball, human, rim, while the labels above are declared in the order
     * ball, rim, human.
     */
    public static final int CLASS_BALL = 0;
    public static final int CLASS_HUMAN = 1;
    public static final int CLASS_RIM = 2;

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ThreetwoConfig INSTANCE = new ThreetwoConfig();

    private ThreetwoConfig() {}
}
