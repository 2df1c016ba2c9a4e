package com.cybefen.sdk.entity

import com.google.gson.annotations.SerializedName

/**
 * Style for the card view, serialized under the annotated keys. tokenHeight defaults to cardHeight
 * at construction, so 230 gives 230.0; later cardHeight changes don't follow.
 */
data class MFCardViewStyle(
	@SerializedName("HideCardIcons")
	var hideCardIcons: Boolean = false,
	@SerializedName("Direction")
	var direction: String = "ltr",
	@SerializedName("CardHeight")
	var cardHeight: Int = 230,
	@SerializedName("TokenHeight")
	var tokenHeight: Float = cardHeight.toFloat(),
	@SerializedName("Input")
	var input: MFCardViewInput = MFCardViewInput(),
	@SerializedName("Text")
	var text: MFSavedCardText = MFSavedCardText(),
	@SerializedName("Label")
	var label: MFCardViewLabel = MFCardViewLabel(),
	@SerializedName("Error")
	var error: MFCardViewError = MFCardViewError()
)
