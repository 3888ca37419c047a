package api

import java.util.Base64
import play.api.libs.json.JsValue
import play.api.test.FakeRequest
import play.api.test.Helpers._

/** Requests through the router, signed in as a user unless user is None. */
object Requests {
  def request(method: String, path: String, user: Option[String] = Some("alice")) =
    user.foldLeft(FakeRequest(method, path))((r, name) => r.withHeaders(AUTHORIZATION -> ("Basic " + Base64.getEncoder.encodeToString((name + ":pw").getBytes))))

  def act(method: String, path: String, user: Option[String] = Some("alice")) = route(request(method, path, user)).get

  def send(method: String, path: String, body: JsValue, user: Option[String] = Some("alice")) = route(request(method, path, user).withJsonBody(body)).get
}
