/*
 * Default English texts for saving a card, using another card, and the delete dialog.
 */
package com.cybefen.sdk.entity

data class MFSavedCardText(
	var saveCardText: String = "Save card no. for future payments",
	var addCardText: String = "Use Another Card",
	var deleteAlertText: MFDeleteAlert = MFDeleteAlert()
)
