<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色</title></head>
<body><h1>角色</h1></body>
</html>
