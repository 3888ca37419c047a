// Stand-in for the larger program's sign-in service: the request's user is the user name of its
// HTTP Basic credentials, the password is not checked, and a user is made the first time a name is seen.
package api

import java.util.Base64
import play.api.http.HeaderNames.AUTHORIZATION
import play.api.libs.json.Json
import play.api.mvc.{RequestHeader, Result, Results}
import models.User
import services.Store

object SignIn {
  def user(request: RequestHeader): Option[User] = request.headers.get(AUTHORIZATION).filter(_.startsWith("Basic "))
    .map(h => new String(Base64.getDecoder.decode(h.drop(6).trim), "UTF-8").takeWhile(_ != ':'))
    .filter(_.nonEmpty).map(name => Store.users.getOrElseUpdate(name, User(models.UUID.generate(), name)))

  /** Runs f with the request's user; 401 when there is none. */
  def withUser(request: RequestHeader)(f: User => Result): Result =
    user(request).map(f).getOrElse(Results.Unauthorized(Json.obj("message" -> "Not signed in")))
}
