package reflect

/** A container of declarations (a class, a package); app.support's class containers are one. */
interface DeclarationContainer
