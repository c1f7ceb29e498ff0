package app.verification

/** One record of a screen that a ScreenState keeps. */
internal class ScreenRecord
