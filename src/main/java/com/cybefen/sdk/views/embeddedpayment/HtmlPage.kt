/*
 * Builds the HTML for a WebView that loads the card view script from the embedded-payment base
 * URL, passes a settings object derived from PaymentCardViewConfig to cybeFen.init, and relays the
 * script's results to a host object named Android. generateHTML first resolves the page language
 * and text direction, then calls setEnvironment so the script URL is current, and finally
 * interpolates the config into one raw string. The page defines submit, validate and fill without
 * calling them; they run only when the host evaluates them, and their outcomes return through the
 * Android.* wrapper functions, as do BIN and height changes.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.content.Context

import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.network.ConfigManager

import java.util.Locale

class HtmlPage(val context: Context) {

    /**
     * Holds the base URL put into the script tag's src; it is only refreshed by setEnvironment,
     * which generateHTML calls on every invocation before building the page.
     */
    private var environment = ""

    /**
     * Returns the full page as a string and, as a side effect, writes the resolved direction back
     * into config.cardViewStyle. Because the stored value becomes "rtl" or "ltr", a second call
     * with the same config keeps that direction even if the device language has changed in
     * between.
     */
    fun generateHTML(config: PaymentCardViewConfig): String {
        // Only an Arabic device language selects "ar"; any other, such as French or German, falls
        // back to "en", which in turn yields "ltr" below.
        val lang = if (Locale.getDefault().language == Locale("ar").language) "ar" else "en"

        // Empty, "initial" and "inherit" (in any case) are replaced by a direction derived from
        // the language, e.g. "Inherit" on an Arabic device becomes "rtl"; any other value, such as
        // "RTL" or "ltr", is kept exactly as given.
        config.cardViewStyle.direction =
            if (config.cardViewStyle.direction.isEmpty() ||
                config.cardViewStyle.direction.lowercase(Locale.ROOT) == "initial" ||
                config.cardViewStyle.direction.lowercase(Locale.ROOT) == "inherit"
            )
                if (lang == "ar") "rtl" else "ltr"
            else config.cardViewStyle.direction

        // Must run before the template is built, since the template reads environment for the
        // session.js URL; without it the script would be requested from whatever the field held
        // before.
        setEnvironment()
        // Strings are placed inside quotes, while booleans and heights are inserted bare as
        // JavaScript literals and sizes get a "px" suffix. The height check near the end is
        // evaluated in Kotlin, so the script receives a literal true or false: with tokenHeight 45
        // and cardHeight 45 it becomes if (false), no MutationObserver is set up and
        // onCardHeightChanged never fires; with 45 and 60 the observer reports the card-element
        // height after each DOM change. Both submit and validate call cybeFen.submit and differ
        // only in which Android callbacks receive the result.
        return """
          <!DOCTYPE html>
          <html lang="$lang">
          
          <head>
              <meta charset="UTF-8">
              <meta http-equiv="X-UA-Compatible" content="IE=edge">
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <title>Payment Page</title>
              <style></style>
          </head>
          
          <body>
              <script src="$environment/cardview/v2/session.js"></script>
              <div id="card-element"></div>
            
          
          <script type="text/javascript">
              function callExecutePayment(sessionId) {
                Android.callExecutePayment(sessionId);
              }
              function returnPaymentFailed(error) {
                Android.returnPaymentFailed(error);
              }
              function callValidate(cardBrand, sessionId){
                Android.callValidate(cardBrand, sessionId);
              }
              function returnValidateFailed(error) {
                Android.returnValidateFailed(error);
              }
              function onCardBinChanged(bin) {
                Android.onCardBinChanged(bin);
              }  
              function onCardHeightChanged(height) {
                Android.onCardHeightChanged(height);
              }
          </script>
              <script>
                  var config = {
                      countryCode: "${config.countryCode}",
                      sessionId: "${config.sessionId}",
                      cardViewId: "card-element",
                      onCardBinChanged: handleBinChanges,
                      style: {
                          hideCardIcons: ${config.cardViewStyle.hideCardIcons},
                          direction: "${config.cardViewStyle.direction}",
                          cardHeight: ${config.cardViewStyle.cardHeight},
                          tokenHeight: ${config.cardViewStyle.tokenHeight},
                          input: {
                              color: "${getColor(config.cardViewStyle.input.color)}",
                              fontSize: "${config.cardViewStyle.input.fontSize}px",
                              fontFamily: "${config.cardViewStyle.input.fontFamily.value}",
                              inputHeight: "${config.cardViewStyle.input.inputHeight}px",
                              inputMargin: "${config.cardViewStyle.input.inputMargin}px",
                              borderColor: "${getColor(config.cardViewStyle.input.borderColor)}",
                              borderWidth: "${config.cardViewStyle.input.borderWidth}px",
                              borderRadius: "${config.cardViewStyle.input.borderRadius}px",
                              boxShadow: "${config.cardViewStyle.input.boxShadow}",
                              placeHolder: {
                                  holderName: "${config.cardViewStyle.input.placeHolder.holderName}",
                                  cardNumber: "${config.cardViewStyle.input.placeHolder.cardNumber}",
                                  expiryDate: "${config.cardViewStyle.input.placeHolder.expiryDate}",
                                  securityCode: "${config.cardViewStyle.input.placeHolder.securityCode}",
                              }
                          },
                          text: {
                              saveCard: "${config.cardViewStyle.text.saveCardText}",
                              addCard: "${config.cardViewStyle.text.addCardText}",
                              deleteAlert: {
                                  title: "${config.cardViewStyle.text.deleteAlertText.title}",
                                  message: "${config.cardViewStyle.text.deleteAlertText.message}",
                                  confirm: "${config.cardViewStyle.text.deleteAlertText.confirm}",
                                  cancel: "${config.cardViewStyle.text.deleteAlertText.cancel}",
                              }
                          },
                          label: {
                              display: ${config.cardViewStyle.label.display},
                              color: "${getColor(config.cardViewStyle.label.color)}",
                              fontSize: "${config.cardViewStyle.label.fontSize}px",
                              fontFamily: "${config.cardViewStyle.label.fontFamily.value}",
                              fontWeight: "${config.cardViewStyle.label.fontWeight.value}",
                              text: {
                                  holderName: "${config.cardViewStyle.label.text.holderName}",
                                  cardNumber: "${config.cardViewStyle.label.text.cardNumber}",
                                  expiryDate: "${config.cardViewStyle.label.text.expiryDate}",
                                  securityCode: "${config.cardViewStyle.label.text.securityCode}",
                              },
                          },
                          error: {
                              borderColor: "${getColor(config.cardViewStyle.error.borderColor)}",
                              borderRadius: "${config.cardViewStyle.error.borderRadius}px",
                              boxShadow: "${config.cardViewStyle.error.boxShadow}",
                          },
                      },
                  };
                  this.cybeFen.init(config);
    
                  function submit() {
                      this.cybeFen.submit() // this.cybeFen.submit(currency)
                          .then(function(response) {
                              var cardBrand = response.cardBrand;
                              callExecutePayment(response.sessionId);
                          })
                          .catch(function(error) {
                              returnPaymentFailed(error);
                          });
                         
                  };
                  
                  function validate() {
                      this.cybeFen.submit() // this.cybeFen.submit(currency)
                          .then(function(response) { 
                              callValidate(response.cardBrand, response.sessionId);
                          })
                          .catch(function(error) {
                              returnValidateFailed(error);
                          });
                         
                  };
                  
                  function fill(cardNumber, month, year) {
                    this.cybeFen.fill({number: cardNumber, month: month, year: year});
                  };
                  
                  function handleBinChanges(bin) {
                    onCardBinChanged(bin);
                  };
                  
                  if (${config.cardViewStyle.tokenHeight != config.cardViewStyle.cardHeight.toFloat()}) {
                  	var targetDiv = document.getElementById('card-element');
                  	var observer = new MutationObserver(function (mutations) {
                  		var divSize = targetDiv.getBoundingClientRect();
                  		onCardHeightChanged(divSize.height);
                  	});
                  	observer.observe(targetDiv, { attributes: true, childList: true, subtree: true });
                  }

              </script>
          
          </body>
          
          </html>
            """
    }

    /**
     * Reads ConfigManager each time, so each generated page uses the base URL configured at that
     * moment.
     */
    private fun setEnvironment() {
        environment = ConfigManager.getEmbeddedPaymentBaseURL()
    }

    // Drops the alpha byte of the ARGB hex value to get a CSS "#RRGGBB" color
    private fun getColor(color: Int): String {
        // Masking drops alpha and padStart keeps leading zeros, so 0xFF336699 gives "#336699" and
        // 0x0A112233 gives "#112233".
        return "#" + Integer.toHexString(color and 0xFFFFFF).padStart(6, '0')
    }
}
