/*
 * Builds the reverse routes for the admin pages. Each method returns a Play Call that pairs an
 * HTTP verb with a URL path, so views and redirects can link to an admin action without writing
 * out its address. Every path starts with Routes' prefix, then its defaultPrefix, then a fixed
 * segment under "admin". Only deleteIndex, buildIndex, editRole and removeRole put an argument
 * into the path. No method sends a request or keeps state, so the calls can happen in any order.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call
import models.UUID
import Binders._

package controllers {
  class ReverseAdmin {

    def newAdmin(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/addAdmin")
    }
  
    def getIndexers(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/indexers")
    }
  
    def getIndexes(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/indexes")
    }
  
    def listRoles(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/roles")
    }
  
    def getExtractors(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/extractors")
    }
  
    def main(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin")
    }
  
    def deleteAllIndexes(): Call = {
      
      // This uses DELETE on the bare "admin/index" path. deleteIndex below uses the same verb but
      // adds one index id after it, so only the trailing segment tells the two routes apart.
      Call("DELETE", _prefix + { _defaultPrefix } + "admin/index")
    }
  
    def getSections(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/sections")
    }
  
    def listAdmins(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/listAdmins")
    }
  
    def adminIndex(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/indexAdmin")
    }
  
    def submitNew(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "admin/submitNew")
    }
  
    def createIndex(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "admin/createIndex")
    }
  
    def secureTest(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/secureTest")
    }
  
    def getAdapters(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/adapters")
    }
  
    def createRole(): Call = {
      
      // The role form is fetched with GET here and posted with POST to "admin/roles/submitNew"
      // through submitCreateRole.
      Call("GET", _prefix + { _defaultPrefix } + "admin/roles/new")
    }
  
    def submitCreateRole(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "admin/roles/submitNew")
    }
  
    def setTheme(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "admin/theme")
    }
  
    def deleteIndex(id: String): Call = {
      
      // dynamicString escapes the raw id so that it stays within one path segment before the
      // String binder writes it. For id "a" the result ends in "admin/index/a".
      Call("DELETE", _prefix + { _defaultPrefix } + "admin/index/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)))
    }
  
    def reindexFiles(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/reindexFiles")
    }
  
    def getMetadataDefinitions(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/metadata/definitions")
    }
  
    def viewDumpers(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/dataDumps")
    }
  
    def test(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/test")
    }
  
    def editRole(id:UUID): Call = {
      
      // UUID ids go straight to the UUID path binder, which comes in through Binders. They skip
      // the dynamicString step used for String ids, and "/edit" follows the id.
      Call("GET", _prefix + { _defaultPrefix } + "admin/roles/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/edit")
    }
  
    def updateRole(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "admin/roles/update")
    }
  
    def buildIndex(id: String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "admin/index/" + implicitly[play.api.mvc.PathBindable[String]].unbind("id", play.core.Router.dynamicString(id)) + "/build")
    }
  
    def removeRole(id:UUID): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "admin/roles/delete/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def getMeasures(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "admin/measures")
    }
  
  }

}
