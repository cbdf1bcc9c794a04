package app.guide

import app.capture2.NavigationTab

/** The guide's entry point; one enum under the names its callers use. */
typealias GuideStep = NavigationTab

typealias GuideEntry = NavigationTab
