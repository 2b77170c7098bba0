// Stand-in for the Facebook SDK's Profile (passed to ProfileTracker; the app reads nothing from it).
package com.facebook;

public class Profile {
}
