/*
 * Returns a POST Call for "users/registerThroughAdmins", joined to Routes' prefix and
 * defaultPrefix.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call

package controllers {
  class ReverseUsers {

    def handleStartSignUp(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "users/registerThroughAdmins")
    }
  
  }

}
