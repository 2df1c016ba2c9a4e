package com.cybefen.sdk.entity

/**
 * Default English texts for the card-removal confirmation dialog; no SerializedName annotations.
 */
data class MFDeleteAlert(
	var title: String = "Delete Card",
	var message: String = "Are you sure you want to remove this Card?",
	var confirm: String = "Yes",
	var cancel: String = "No"
)
