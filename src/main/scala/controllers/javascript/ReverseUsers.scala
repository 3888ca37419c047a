/*
 * Generates a single argument-free JavaScript reverse route that POSTs to
 * users/registerThroughAdmins under the current route prefix.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
package controllers.javascript {
  import play.core.Router.JavascriptReverseRoute

  // JavaScript reverse routes for controllers.Users
  class ReverseUsers {

    def handleStartSignUp: JavascriptReverseRoute = JavascriptReverseRoute(
      "controllers.Users.handleStartSignUp",
      """
      function() {
      return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "users/registerThroughAdmins"})
      }
   """
    )

  }
}
