/*
 * Builds Play Call values for the curation object actions. Most paths go under
 * "spaces/curations/", followed by the curation's UUID and an action segment. newCO and submit go
 * under "dataset/" instead, with the dataset id first. Ids are written by the UUID path binder,
 * and only newCO and compareToRepository add a query string. No state is held, so the methods are
 * independent.
 */
import Routes.{prefix => _prefix, defaultPrefix => _defaultPrefix}
import play.api.mvc.Call
import models.UUID
import Binders._

package controllers {
  class ReverseCurationObjects {

    def getStatusFromRepository(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/getStatusFromRepository")
    }
  
    def addDatasetUserMetadata(id:UUID): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/datasetUsermetadata")
    }
  
    def sendToRepository(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/sendToRepository")
    }
  
    def deleteCuration(id:UUID): Call = {
      
      Call("DELETE", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def addFileUserMetadata(curationId:UUID, fileId:UUID): Call = {
      
      // Two ids go into the path in a fixed order: the curation id after "spaces/curations/" and
      // the file id after "/files/". Each is bound under its own parameter name.
      Call("POST", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("curationId", curationId) + "/files/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("fileId", fileId) + "/fileUsermetadata")
    }
  
    def findMatchingRepositories(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/matchmaker")
    }
  
    // The space parameter is omitted from the query string when empty
    def newCO(id:UUID, space:String = ""): Call = {
      
      // With the default space of "" the URL ends at "curations/new". Any other value is added as
      // a space parameter.
      Call("GET", _prefix + { _defaultPrefix } + "dataset/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/curations/new" + play.core.Router.queryString(List(if(space == "") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("space", space)))))
    }
  
    def getCurationObject(id:UUID): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id))
    }
  
    def compareToRepository(id:UUID, repository:String): Call = {
      
      // repository is always written to the query string, even when empty, because its entry is
      // Some with no default test.
      Call("GET", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/compareToRepository" + play.core.Router.queryString(List(Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("repository", repository)))))
    }
  
    def savePublishedObject(id:UUID): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "spaces/curations/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("id", id) + "/status")
    }
  
    def submit(datasetId:UUID, spaceId:UUID): Call = {
      
      // The dataset id comes before the space id, giving
      // "dataset/{datasetId}/curations/spaces/{spaceId}/submit".
      Call("POST", _prefix + { _defaultPrefix } + "dataset/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("datasetId", datasetId) + "/curations/spaces/" + implicitly[play.api.mvc.PathBindable[UUID]].unbind("spaceId", spaceId) + "/submit")
    }
  
  }

}
