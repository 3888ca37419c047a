import play.core.Router._

import play.api.mvc._

import models.UUID

package api.ref {
  class ReverseMetadata {


/**
 * When no application is running, the controller comes from DefaultGlobal rather than the
 * application's global.
 */
def getDefinitions(): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinitions(), HandlerDef(this, "api.Metadata", "getDefinitions", Seq(), "GET", """""", Routes.prefix + """api/metadata/definitions"""))
                      

/**
 * The path pattern .+ also matches slashes, so in_url may span several path segments, unlike id
 * below, which is limited to one segment by [^/]+.
 */
def getUrl(in_url:String): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getUrl(in_url), HandlerDef(this, "api.Metadata", "getUrl", Seq(classOf[String]), "GET", """""", Routes.prefix + """api/metadata/url/$in_url<.+>"""))
                      

/**
 * This shares api/metadata/search with search(), so only the verb (GET here, POST there) tells
 * them apart.
 */
def searchByKeyValue(mdkey:Option[String], mdvalue:Option[String], count:Int): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).searchByKeyValue(mdkey, mdvalue, count), HandlerDef(this, "api.Metadata", "searchByKeyValue", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/metadata/search"""))
                      

def addUserMetadata(): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addUserMetadata(), HandlerDef(this, "api.Metadata", "addUserMetadata", Seq(), "POST", """""", Routes.prefix + """api/metadata.jsonld"""))
                      

/**
 * Same path as getDefinitions; POST adds a definition, GET lists them.
 */
def addDefinition(): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).addDefinition(), HandlerDef(this, "api.Metadata", "addDefinition", Seq(), "POST", """""", Routes.prefix + """api/metadata/definitions"""))
                      

def getDefinition(id:UUID): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).getDefinition(id), HandlerDef(this, "api.Metadata", "getDefinition", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/metadata/definitions/$id<[^/]+>"""))
                      

def search(): HandlerRef[_] = HandlerRef(
   play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Metadata]).search(), HandlerDef(this, "api.Metadata", "search", Seq(), "POST", """""", Routes.prefix + """api/metadata/search"""))
                      
    
  }

                          
}
