// Stand-in for the Easemob help-desk SDK (com.hyphenate): helpdesk.model.VisitorInfo, the visitor's extra fields
package com.hyphenate.helpdesk.model;

/**
 * Empty in this stub, unlike the SDK class, which carries visitor details.
 */
public class VisitorInfo {
}
