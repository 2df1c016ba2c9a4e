package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Style for the card view, serialized under the JsonKey names. tokenHeight defaults to cardHeight
 * at construction, so 230 gives 230.0; later cardHeight changes don't follow.
 */
data class MFCardViewStyle(
	@JsonKey("HideCardIcons")
	var hideCardIcons: Boolean = false,
	@JsonKey("Direction")
	var direction: String = "ltr",
	@JsonKey("CardHeight")
	var cardHeight: Int = 230,
	@JsonKey("TokenHeight")
	var tokenHeight: Float = cardHeight.toFloat(),
	@JsonKey("Input")
	var input: MFCardViewInput = MFCardViewInput(),
	@JsonKey("Text")
	var text: MFSavedCardText = MFSavedCardText(),
	@JsonKey("Label")
	var label: MFCardViewLabel = MFCardViewLabel(),
	@JsonKey("Error")
	var error: MFCardViewError = MFCardViewError()
)
