/*
 * Builds Play Call values for space pages, membership requests and extractor settings. Each path
 * starts with Routes' prefix and defaultPrefix and is usually followed by "spaces/" and a space
 * UUID. Router.queryString builds the query strings, keeping only the Some entries of its list.
 * getSpace and list leave out parameters that equal their defaults, while rejectRequest and
 * acceptRequest always write theirs. Nothing is stored, so call order does not matter.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call
import models.UUID
import Binders._

package controllers {
  class ReverseSpaces {

    // Parameters left at their default values are omitted from the query string
    def getSpace(id:UUID, size:Int = 9, direction:String = "desc"): Call = {
      
      // The defaults here differ from list: size is 9 and direction is "desc". getSpace(id,
      // direction = "asc") adds only direction, and getSpace(id, 9) adds nothing.
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + play.core.Router.queryString(List(if(size == 9) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("size", size)), if(direction == "desc") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("direction", direction)))))
    }
  
    def inviteToSpace(id:UUID): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/invite")
    }
  
    def submit(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "spaces/submit")
    }
  
    def selectExtractors(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/extractors")
    }
  
    def manageUsers(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/users")
    }
  
    // Parameters left at their default values are omitted from the query string
    def list(when:String = "", date:String = "", size:Int = 12, mode:String = "", owner:Option[String] = None, showAll:Boolean = true): Call = {
      
      // showAll is left out while true, so only list(showAll = false) writes it. size is compared
      // with 12 here, not with the 9 used by getSpace.
      Call("GET", _prefix + { _defaultPrefix } + "spaces" + play.core.Router.queryString(List(if(when == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("when", when)), if(date == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("date", date)), if(size == 12) None else Some(implicitly[play.api.mvc.QueryStringBindable[Int]].unbind("size", size)), if(mode == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("mode", mode)), if(owner == None) None else Some(implicitly[play.api.mvc.QueryStringBindable[Option[String]]].unbind("owner", owner)), if(showAll == true) None else Some(implicitly[play.api.mvc.QueryStringBindable[Boolean]].unbind("showAll", showAll)))))
    }
  
    def newSpace(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/new")
    }
  
    def stagingArea(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/stagingArea")
    }
  
    def rejectRequest(id:UUID, user:String): Call = {
      
      // user is always written, even when empty, because its entry is Some with no default test.
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/rejectRequest" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("user", user)))))
    }
  
    def updateExtractors(): Call = {
      
      // Unlike selectExtractors, this POST path "spaces/extractors" carries no space id.
      Call("POST", _prefix + { _defaultPrefix } + "spaces/extractors")
    }
  
    def acceptRequest(id:UUID, user:String, role:String): Call = {
      
      // user and role appear in that order, joined by Router.queryString, so acceptRequest(id,
      // "u", "r") ends in "acceptRequest?user=u&role=r".
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/acceptRequest" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("user", user)), Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("role", role)))))
    }
  
    def updateSpace(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/updateSpace")
    }
  
    def addRequest(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/addRequest")
    }
  
  }

}
