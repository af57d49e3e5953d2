package app.events;

/** The app facts that the settings screen binds; its layout shows the version as a constant. */
public class AppInfo {
}
