"""Placeholder for the offline shot pipeline module that PythonBasketballRuntime runs through Chaquopy.

The module itself is not part of this tree. analyze(package_dir, video, detections_csv, metadata_json,
media) must write an events JSON (commit, events[], people_csv, balls_csv) and return its path; in
the build the Chaquopy stand-in hands this call on to the Kotlin pipeline (stubs/native_pipeline).
"""


def analyze(package_dir, video, detections_csv, metadata_json, media):
    raise NotImplementedError("native_pipeline is provided by the runtime stand-in")
